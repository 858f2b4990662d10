/*
 * Colours spanned text with a two-colour horizontal gradient by installing a LinearGradient shader
 * on the paint whenever the span updates the draw state.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints the spanned text with a horizontal gradient from startColor to endColor.
 */
public class GradientSpan extends CharacterStyle implements UpdateAppearance {

    private final int startColor;
    private final int endColor;

    public GradientSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The gradient runs from x=0 to five times the text size (16px text gives an 80px run),
        // and MIRROR then reverses it, so longer text sweeps back and forth between the two
        // colours.
        paint.setShader(new LinearGradient(0, 0, paint.getTextSize() * 5, 0,
                startColor, endColor, Shader.TileMode.MIRROR));
    }
}
