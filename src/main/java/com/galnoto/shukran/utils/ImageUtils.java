package com.galnoto.shukran.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Builds the image urls sized for the device screen
 */
public final class ImageUtils {

    private static float deviceDensity = 1f;
    private static String deviceDensityName = "mdpi";

    private ImageUtils() {
    }

    /**
     * Reads the screen density once (at app start) for the image urls
     */
    public static void getDeviceDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        deviceDensity = metrics.density;
        if (metrics.densityDpi <= DisplayMetrics.DENSITY_LOW) {
            deviceDensityName = "ldpi";
        } else if (metrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            deviceDensityName = "mdpi";
        } else if (metrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            deviceDensityName = "hdpi";
        } else if (metrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            deviceDensityName = "xhdpi";
        } else if (metrics.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            deviceDensityName = "xxhdpi";
        } else {
            deviceDensityName = "xxxhdpi";
        }
    }

    /**
     * Adds the density of the device to an image url (which may already end with "?p=...&")
     */
    public static String getImageUrl(String url) {
        if (url == null) {
            return null;
        }
        String separator;
        if (url.endsWith("&") || url.endsWith("?")) {
            separator = "";
        } else if (url.contains("?")) {
            separator = "&";
        } else {
            separator = "?";
        }
        return url + separator + "d=" + deviceDensityName;
    }

    /**
     * Url of an Amplience image scaled to the given size in dp (0 = keep the aspect ratio on that side)
     */
    public static String getAmplianceImgUrl(String url, int height, int width) {
        if (url == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append(url.contains("?") ? "&" : "?");
        if (height > 0) {
            builder.append("h=").append(Math.round(height * deviceDensity)).append("&");
        }
        if (width > 0) {
            builder.append("w=").append(Math.round(width * deviceDensity)).append("&");
        }
        builder.append("qlt=80&fmt=auto");
        return builder.toString();
    }
}
