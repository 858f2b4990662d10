package com.galnoto.shukran.utils;

/**
 * App wide constants and the few values shared between screens at runtime
 */
public final class Constants {

    /**
     * Tier of the signed in user ("Member", "Silver", "Gold", "Platinum"), set when the profile is loaded
     */
    public static String tierStatusValue;

    /**
     * Title of the offers of the user's tier, set by the tier info component
     */
    public static String tierStatusOffer;

    /**
     * The last configuration (JSON) that was stored, used when a new one can't be serialised
     */
    public static String LocaleConfig = "{}";

    private Constants() {
    }

    /**
     * Sizes (dp) of the images requested from the Amplience image service
     */
    public static final class IMAGE_IDENTIFIERS {
        public static final int BAR_CODE_IDENTIFIER_AMPL_HEIGHT = 55;
        public static final int BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT = 65;
        public static final int CAROUSAL_IDENTIFIER_AMPL_HEIGHT = 169;
        public static final int CAROUSAL_IDENTIFIER_AMPL_WIDTH = 300;
        public static final int HEADER_DETAILS_IDENTIFIER_AMPL_HEIGHT = 203;
        public static final int HEADER_DETAILS_IDENTIFIER_AMPL_WIDTH = 360;
        public static final int HIGHLIGHTS_CAROUSEL_IDENTIFIER_AMPL_HEIGHT = 120;
        public static final int HIGHLIGHTS_CAROUSEL_IDENTIFIER_AMPL_WIDTH = 335;
        public static final int HIGHLIGHTS_CBCC_CAROUSEL_IDENTIFIER_AMPL_HEIGHT = 224;
        public static final int HIGHLIGHTS_CBCC_CAROUSEL_IDENTIFIER_AMPL_WIDTH = 375;
        public static final int INBOX_ATTACHMENT_IDENTIFIER_AMPL_HEIGHT = 84;
        public static final int INBOX_ATTACHMENT_IDENTIFIER_AMPL_WIDTH = 101;
        public static final int INBOX_ICON_IDENTIFIER_AMPL_HEIGHT = 40;
        public static final int INBOX_ICON_IDENTIFIER_AMPL_WIDTH = 40;
        public static final int PROGRAMS_CAROUSEL_IDENTIFIER_AMPL_HEIGHT = 80;
        public static final int PROGRAMS_CAROUSEL_IDENTIFIER_AMPL_WIDTH = 160;
        public static final int PROGRAMS_GRID_IDENTIFIER_AMPL_HEIGHT = 36;
        public static final int PROGRAMS_IDENTIFIER_AMPL_HEIGHT = 188;
        public static final int PROGRAMS_IDENTIFIER_AMPL_WIDTH = 335;

        private IMAGE_IDENTIFIERS() {
        }
    }

    /**
     * Status codes of a receipt / transaction
     */
    public static final class TRANSACTION {
        public static final int STATUS_RETURN = 1;
        public static final int STATUS_DELIVER = 2;
        public static final int STATUS_CANCEL = 3;
        public static final int STATUS_PENDING = 4;

        private TRANSACTION() {
        }
    }
}
