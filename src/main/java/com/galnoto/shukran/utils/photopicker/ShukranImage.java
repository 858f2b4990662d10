/*
 * Launches the camera app or the system image picker and turns their results into Files for a
 * DefaultCallback. The caller's type is packed into the low 12 bits of the request code, next to a
 * camera or gallery flag bit. handleActivityResult unpacks both, so the caller must pass its
 * onActivityResult arguments through unchanged. Settings and the pending camera file live in a
 * private SharedPreferences file, so they outlast these stateless calls and a recreated activity.
 * Every File handed to the callback lies in the app's cache, and may also be copied into a public
 * Pictures folder.
 */
package com.galnoto.shukran.utils.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes photos with the camera app and picks images from the gallery through the platform's intents.
 * The result comes back in the activity's onActivityResult and is handed to {@link #handleActivityResult}.
 */
public final class ShukranImage {

    public static final int SOURCE_GALLERY = 0;
    public static final int SOURCE_DOCUMENTS = 1;
    public static final int SOURCE_CAMERA = 2;

    /**
     * The flag bits 4096 and 8192 sit above the 12 type bits. For example, openCamera with type 5
     * sends 8192 | 5 = 8197, and handleActivityResult gets back 8197 & 4095 = 5 with bit 8192 set.
     * A type above 4095 loses its high bits, so 4100 comes back as 4.
     */
    private static final int REQUEST_PICK_PICTURE_FROM_GALLERY = 1 << 12;
    private static final int REQUEST_TAKE_PICTURE = 1 << 13;
    private static final int REQUEST_TYPE_MASK = (1 << 12) - 1;

    private static final String PREFERENCES = "com.galnoto.shukran.photopicker";
    private static final String KEY_FOLDER_NAME = "folder_name";
    private static final String KEY_COPY_TAKEN_PHOTOS = "copy_taken_photos";
    private static final String KEY_COPY_PICKED_IMAGES = "copy_picked_images";
    private static final String KEY_ALLOW_MULTIPLE = "allow_multiple";
    private static final String KEY_LAST_PHOTO = "last_photo";
    private static final String DEFAULT_FOLDER_NAME = "ShukranImages";

    private ShukranImage() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Authority of the FileProvider declared in the manifest for the camera's output file
     */
    public static String getAuthority(Context context) {
        // getUriForFile throws when no provider has this authority, and openCamera then only
        // prints the error.
        return context.getPackageName() + ".photopicker.fileprovider";
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    /**
     * Removes only the four picker settings. The pending camera photo path stays, so
     * lastlyTakenButCanceledPhoto can still find it.
     */
    public static void clearConfiguration(Context context) {
        preferences(context).edit().remove(KEY_FOLDER_NAME).remove(KEY_COPY_TAKEN_PHOTOS)
                .remove(KEY_COPY_PICKED_IMAGES).remove(KEY_ALLOW_MULTIPLE).apply();
    }

    public static void openCamera(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        try {
            File directory = new File(activity.getCacheDir(), "photopicker");
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IOException("Can't create " + directory);
            }
            // The camera writes into this empty temp file, which gets a unique name in the same
            // folder that copyToCache uses.
            File photo = File.createTempFile("photo_", ".jpg", directory);
            Uri uri = FileProvider.getUriForFile(activity, getAuthority(activity), photo);
            // The path is saved before the camera starts, because handleActivityResult finds the
            // photo only through this key and never through the result intent.
            preferences(activity).edit().putString(KEY_LAST_PHOTO, photo.getAbsolutePath()).apply();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_TAKE_PICTURE | (type & REQUEST_TYPE_MASK));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void openGallery(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Whether several images may be chosen comes from the stored configuration, and is false
        // when it was never set.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, preferences(activity).getBoolean(KEY_ALLOW_MULTIPLE, false));
        activity.startActivityForResult(intent, REQUEST_PICK_PICTURE_FROM_GALLERY | (type & REQUEST_TYPE_MASK));
    }

    /**
     * The photo of the last camera request, also when the user canceled it
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        // Returns null when no path is stored or the file is gone. The key is removed only after a
        // successful photo, so after a cancel or an empty result it still points at that file.
        String path = preferences(context).getString(KEY_LAST_PHOTO, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        // The camera bit is tested first, and a request code with neither bit set gets no
        // callback.
        int type = requestCode & REQUEST_TYPE_MASK;
        if ((requestCode & REQUEST_TAKE_PICTURE) == REQUEST_TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                File photo = lastlyTakenButCanceledPhoto(activity);
                // RESULT_OK alone isn't enough, because the temp file exists from openCamera even
                // if the camera wrote nothing. An empty file is reported as an error, and its path
                // is kept.
                if (photo == null || photo.length() == 0) {
                    callback.onImagePickerError(new IOException("The camera returned no photo"), SOURCE_CAMERA, type);
                    return;
                }
                // Cleared before the callback, so a later camera result finds no file and reports
                // an error instead of delivering this photo again.
                preferences(activity).edit().remove(KEY_LAST_PHOTO).apply();
                // The public copy is made before the callback. Its failures are only printed, and
                // the callback still gets the cache file.
                if (preferences(activity).getBoolean(KEY_COPY_TAKEN_PHOTOS, false)) {
                    copyToPublicGallery(activity, photo);
                }
                List<File> files = new ArrayList<>();
                files.add(photo);
                callback.onImagesPicked(files, SOURCE_CAMERA, type);
            } else {
                callback.onCanceled(SOURCE_CAMERA, type);
            }
        } else if ((requestCode & REQUEST_PICK_PICTURE_FROM_GALLERY) == REQUEST_PICK_PICTURE_FROM_GALLERY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    List<File> files = new ArrayList<>();
                    // With multiple selection the uris may arrive as ClipData, otherwise as the
                    // single data uri. If both are missing, the callback gets an empty list.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            // The first copy that fails ends the loop and reports an error, and
                            // copies already made stay in the cache.
                            files.add(copyToCache(activity, clipData.getItemAt(i).getUri()));
                        }
                    } else if (data.getData() != null) {
                        files.add(copyToCache(activity, data.getData()));
                    }
                    if (preferences(activity).getBoolean(KEY_COPY_PICKED_IMAGES, false)) {
                        for (File file : files) {
                            copyToPublicGallery(activity, file);
                        }
                    }
                    callback.onImagesPicked(files, SOURCE_GALLERY, type);
                } catch (IOException | RuntimeException e) {
                    callback.onImagePickerError(e, SOURCE_GALLERY, type);
                }
            } else {
                // Also reached when the picker returns OK without an intent.
                callback.onCanceled(SOURCE_GALLERY, type);
            }
        }
    }

    /**
     * A picked image (content uri) copied into the app's cache, so it can be read as a File
     */
    private static File copyToCache(Context context, Uri uri) throws IOException {
        // A content uri needn't map to a file path, so its bytes are streamed into a new temp
        // file. The name always ends in .jpg, whatever the image type.
        File directory = new File(context.getCacheDir(), "photopicker");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Can't create " + directory);
        }
        File file = File.createTempFile("picked_", ".jpg", directory);
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; try-with-resources still closes the output stream.
            if (in == null) {
                throw new IOException("Can't read " + uri);
            }
            copy(in, out);
        }
        return file;
    }

    private static void copyToPublicGallery(Context context, File file) {
        // Both branches write into Pictures/<folder>, for example Pictures/ShukranImages when no
        // name was set.
        String folderName = preferences(context).getString(KEY_FOLDER_NAME, DEFAULT_FOLDER_NAME);
        try {
            // From Android 10 the image is added through MediaStore with a relative path, rather
            // than written to a path in shared storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderName);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null uri or a null output stream makes the copy skip silently.
                if (uri == null) {
                    return;
                }
                try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    if (out != null) {
                        copy(in, out);
                    }
                }
            } else {
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
                if (!directory.exists() && !directory.mkdirs()) {
                    return;
                }
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(directory, file.getName()))) {
                    copy(in, out);
                }
            }
        } catch (IOException | RuntimeException e) {
            // Errors are only printed, so a failed public copy never reaches the callback.
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KiB chunks until read returns -1, writing only the bytes read, so a short
        // last chunk comes out exact. The callers close both streams.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Settings of the picker, kept until {@link #clearConfiguration(Context)}
     */
    public static class Configuration {
        /**
         * Each setter writes one key and applies it at once. The values last across launches until
         * clearConfiguration.
         */
        private final Context context;

        private Configuration(Context context) {
            this.context = context;
        }

        public Configuration setImagesFolderName(String folderName) {
            preferences(context).edit().putString(KEY_FOLDER_NAME, folderName).apply();
            return this;
        }

        public Configuration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
            preferences(context).edit().putBoolean(KEY_COPY_TAKEN_PHOTOS, copy).apply();
            return this;
        }

        public Configuration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
            preferences(context).edit().putBoolean(KEY_COPY_PICKED_IMAGES, copy).apply();
            return this;
        }

        public Configuration setAllowMultiplePickInGallery(boolean allowMultiple) {
            preferences(context).edit().putBoolean(KEY_ALLOW_MULTIPLE, allowMultiple).apply();
            return this;
        }
    }
}
