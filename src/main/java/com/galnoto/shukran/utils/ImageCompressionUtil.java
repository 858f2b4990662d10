/*
 * Produces a downscaled, upright JPEG copy of an image file in two decoding passes. The first pass
 * reads only the dimensions to pick a power-of-two sample size, and the second decodes at that
 * size. A matrix then scales the longer side to at most MAX_SIZE and rotates by the EXIF
 * orientation that getRotation reads. Any IO or runtime failure, including an unreadable EXIF
 * block, returns an empty path instead of throwing.
 */
package com.galnoto.shukran.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a photo down and re-encodes it as JPEG before it is uploaded
 */
public final class ImageCompressionUtil {

    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    private ImageCompressionUtil() {
    }

    /**
     * @return the path of the compressed copy (next to the original), or "" when it failed
     */
    public static String compressImage(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int sampleSize = 1;
            // Doubles the sample size while halving once more would still leave a side of at least
            // MAX_SIZE; a 4000x3000 photo stops at 2 and decodes to about 2000x1500.
            while (options.outWidth / (sampleSize * 2) >= MAX_SIZE || options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return "";
            }
            // Capping the scale at 1 means small images are never enlarged; for 2000x1500 it is
            // 1280/2000 = 0.64, which gives 1280x960.
            float scale = Math.min(1f, MAX_SIZE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(getRotation(file));
            Bitmap compressed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // The timestamped name in the original's folder keeps the copy from overwriting the
            // source file.
            File output = new File(file.getParentFile(), "compressed_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(output)) {
                compressed.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            return output.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static int getRotation(File file) throws IOException {
        switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
