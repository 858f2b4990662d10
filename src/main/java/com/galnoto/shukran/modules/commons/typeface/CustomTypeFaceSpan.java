/*
 * Forces a given Typeface onto the paint used to draw and measure text, optionally also setting
 * its size and color. Drawing and measuring share one static helper, so measured text gets the
 * same font and size as drawn text.
 */
package com.galnoto.shukran.modules.commons.typeface;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypeFaceSpan extends TypefaceSpan {
    private final Typeface newType;
    private int newSize;
    private int mColor;
    private boolean mHasColor;


    public CustomTypeFaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    public CustomTypeFaceSpan(String family, Typeface type, int color) {
        super(family);
        newType = type;
        mColor = color;
        mHasColor = true;
    }

    public CustomTypeFaceSpan(String family, Typeface type, int size, int color) {
        super(family);
        newType = type;
        newSize = size;
        mColor = color;
        mHasColor = true;
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf, int size, int color) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // These are style bits the old typeface had but the new one lacks. For example, old
        // BOLD_ITALIC (3) and new NORMAL (0) gives 3, so both bold and italic are faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // A size of zero, left by the constructors that take no size, keeps the paint's current
        // size.
        if (size > 0) {
            paint.setTextSize(size);
        }

        paint.setColor(color);
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a color, the paint's own color is passed, so setColor leaves it unchanged.
        applyCustomTypeFace(ds, newType, newSize, mHasColor ? mColor : ds.getColor());
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType, newSize, mHasColor ? mColor : paint.getColor());
    }

}
