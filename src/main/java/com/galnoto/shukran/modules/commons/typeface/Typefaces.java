package com.galnoto.shukran.modules.commons.typeface;

import com.galnoto.shukran.R;

/**
 * Font resources of the app's typefaces
 */
public final class Typefaces {

    public static final int LIGHT = 0;
    public static final int REGULAR = 1;
    public static final int MEDIUM = 2;
    public static final int BOLD = 3;

    private Typefaces() {
    }

    /**
     * @param typefaceCode {@link #LIGHT}, {@link #REGULAR}, {@link #MEDIUM} or {@link #BOLD}
     * @param language     the app language ("en", "ar") or "EN_US"
     * @return the font resource id
     */
    public static int getTypeface(int typefaceCode, String language) {
        switch (typefaceCode) {
            case LIGHT:
                return R.font.sofiapro_light;
            case MEDIUM:
                return R.font.sofiapro_medium;
            case BOLD:
                return R.font.sofiapro_bold;
            case REGULAR:
            default:
                return R.font.sofiapro_regular;
        }
    }
}
