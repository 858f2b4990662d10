/*
 * Converts dp to whole pixels using the system display metrics and rounds: 10dp at density 2.625
 * gives 26.25, so 26.
 */
package com.galnoto.shukran.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
