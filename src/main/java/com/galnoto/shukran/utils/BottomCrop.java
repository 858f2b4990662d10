/*
 * A Glide transformation that scales a bitmap to cover the output size and pins it to the bottom
 * edge. It crops extra height from the top and extra width equally from each side. equals,
 * hashCode and updateDiskCacheKey make all instances count as the same transformation for caching.
 */
package com.galnoto.shukran.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BottomCrop extends BitmapTransformation {
    private static final String ID = "com.galnoto.glide.load.resource.bitmap.fitstart";
    /**
     * These bytes are the disk cache key, so changing ID makes earlier cached results miss.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private static final Paint DEFAULT_PAINT = new Paint(6);
    public static final int PAINT_FLAGS = 6;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BottomCrop;
    }

    @Override
    public int hashCode() {
        // This fixed value matches equals, which treats all instances as equal.
        return 2077246235;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config fitConfig = getNonNullConfig(toTransform);
        Bitmap toReuse = pool.get(outWidth, outHeight, fitConfig);
        // The pooled bitmap takes the source's alpha flag, so transparency carries over.
        setAlpha(toTransform, toReuse);
        applyMatrix(toTransform, toReuse);

        return toReuse;
    }

    private static Bitmap.Config getNonNullConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    private static void applyMatrix(Bitmap inBitmap, Bitmap targetBitmap) {
        Canvas canvas = new Canvas(targetBitmap);
        // Example: source 100x200 into 300x300 gives scale max(3, 1.5)=3, so the scaled image is
        // 300x600, with dx 0 and dy -300, which moves it up so the bottoms line up.
        float scale = Math.max((float) targetBitmap.getWidth() / inBitmap.getWidth(),
                (float) targetBitmap.getHeight() / inBitmap.getHeight());
        float dx = (targetBitmap.getWidth() - inBitmap.getWidth() * scale) * 0.5f;
        float dy = targetBitmap.getHeight() - inBitmap.getHeight() * scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Adding 0.5 before the int cast rounds offsets that are not negative to the nearest whole
        // pixel.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        canvas.drawBitmap(inBitmap, matrix, DEFAULT_PAINT);
        clear(canvas);
    }

    private static void clear(Canvas canvas) {
        canvas.setBitmap(null);
    }

    public static void setAlpha(Bitmap inBitmap, Bitmap targetBitmap) {
        targetBitmap.setHasAlpha(inBitmap.hasAlpha());
    }

}
