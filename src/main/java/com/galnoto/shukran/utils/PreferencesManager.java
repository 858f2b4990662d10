/*
 * Every call reopens the same private file, named after the package plus "_preferences", which is
 * the default SharedPreferences name. Getters fall back to "", 0, 0L or false. Writes use apply(),
 * so later reads see the new value at once while the disk write runs in the background.
 */
package com.galnoto.shukran.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static facade over the app's SharedPreferences
 */
public final class PreferencesManager {

    private PreferencesManager() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * @throws ClassCastException when the value stored under the key is not an int (e.g. a long)
     */
    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void set(Context context, String key, String value) {
        // Storing a null String value removes the key.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The overload is picked by the argument's static type: set(ctx, "k", 5) stores an int, and
     * getLong(ctx, "k") then throws ClassCastException.
     */
    public static void set(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void set(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static void set(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * After removal, every getter returns its default for that key.
     */
    public static void clearData(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
