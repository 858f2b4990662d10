/*
 * Carries a list of files sharing one MIME type, plus an optional Bundle set after construction.
 */
package com.galnoto.shukran.modules.accounts.data;

import android.os.Bundle;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class UploadFileData implements Serializable {

    public List<File> file;
    public String mime;
    /**
     * Transient, so serialization skips it and a deserialized copy holds null here.
     */
    public transient Bundle bundle;

    public UploadFileData(List<File> file, String mime) {
        this.file = file;
        this.mime = mime;
    }

    public void setOptionalData(Bundle bundle) {
        this.bundle = bundle;
    }
}
