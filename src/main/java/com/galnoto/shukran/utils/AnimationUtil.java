package com.galnoto.shukran.utils;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationUtil {

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private AnimationUtil() {
    }

    /**
     * Linear interpolation between start and end for a fraction in [0, 1]
     */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
