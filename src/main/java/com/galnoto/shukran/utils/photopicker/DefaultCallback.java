package com.galnoto.shukran.utils.photopicker;

import java.io.File;
import java.util.List;

/**
 * Result of {@link ShukranImage#handleActivityResult}. Sources: {@link ShukranImage#SOURCE_GALLERY},
 * {@link ShukranImage#SOURCE_DOCUMENTS}, {@link ShukranImage#SOURCE_CAMERA}; type is the value passed when
 * the picker was opened.
 */
public abstract class DefaultCallback {

    public abstract void onImagesPicked(List<File> imageFiles, int source, int type);

    public void onImagePickerError(Exception e, int source, int type) {
    }

    public void onCanceled(int source, int type) {
    }
}
