package com.galnoto.shukran.utils;

import android.location.Location;

/**
 * Fills the placeholders the server puts into request params
 */
public final class PlaceHolderUtil {

    public static final String PH_TIMESTAMP = "{timestamp}";
    public static final String PH_LAT = "{lat}";
    public static final String PH_LNG = "{lng}";

    private PlaceHolderUtil() {
    }

    /**
     * Replaces the timestamp placeholder with the current time (seconds)
     */
    public static String applyTimeStampToPH(String params) {
        if (params == null) {
            return null;
        }
        return params.replace(PH_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000L));
    }

    /**
     * Replaces the latitude / longitude placeholders with the user's last known location
     */
    public static String applyLatLng(String params) {
        if (params == null) {
            return null;
        }
        Location location = ConfigurationManager.getInstance().getUserLocationObject();
        double lat = location != null ? location.getLatitude() : 0.0;
        double lng = location != null ? location.getLongitude() : 0.0;
        return params.replace(PH_LAT, String.valueOf(lat)).replace(PH_LNG, String.valueOf(lng));
    }
}
