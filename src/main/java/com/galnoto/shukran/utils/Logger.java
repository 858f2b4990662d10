/*
 * Wraps android.util.Log with a tag argument that may be null, a String used verbatim, or any
 * object whose simple class name becomes the tag.
 */
package com.galnoto.shukran.utils;

import android.util.Log;

/**
 * Logs with the simple class name of the caller as the tag
 */
public final class Logger {

    private Logger() {
    }

    private static String getTag(Object tag) {
        if (tag == null) {
            return "Shukran";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        return tag.getClass().getSimpleName();
    }

    public static void error(Object tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.e(getTag(tag), String.valueOf(message));
    }

    public static void debug(Object tag, String message) {
        Log.d(getTag(tag), String.valueOf(message));
    }
}
