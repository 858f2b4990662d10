/*
 * Keeps the chosen language code in preferences and applies it to a Context. onAttach reads the
 * code, falling back to a default, while setLocale stores it first; both then go through
 * updateResources. Callers must use the returned Context, because from API 24 the locale lives
 * only in that new context.
 */
package com.galnoto.shukran.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the app language (stored under "app_language") to a Context
 */
public final class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "app_language";

    private LocaleHelper() {
    }

    public static Context onAttach(Context context) {
        return onAttach(context, "en");
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String language = PreferencesManager.getString(context, SELECTED_LANGUAGE, defaultLanguage);
        return updateResources(context, language);
    }

    public static String getLanguage(Context context) {
        return PreferencesManager.getString(context, SELECTED_LANGUAGE, "en");
    }

    public static Context setLocale(Context context, String language) {
        PreferencesManager.set(context, SELECTED_LANGUAGE, language);
        return updateResources(context, language);
    }

    public static boolean isRtl(Context context) {
        // Only Arabic counts as right-to-left; any other stored code, including the "en" fallback,
        // returns false.
        return "ar".equals(getLanguage(context));
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes the process default Locale, so String.format and date formatting follow the
        // app language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copying the Configuration avoids mutating the one owned by the current Resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
