/*
 * Gson holder for a success flag and a URL; both stay null when their keys are missing, and the
 * fields are read-only from outside.
 */
package com.galnoto.shukran.modules.cataboom.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CataboomUpdateDetails {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("url")
    private String url;

    public Boolean getSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }

}
