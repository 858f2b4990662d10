/*
 * Builds Uris and Intents that hand off to external apps; callers start the intents themselves and
 * may add to the returned builders before calling build().
 */
package com.galnoto.shukran.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for the maps, dialer and mail apps
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Google Maps directions to a point
     */
    public static Uri.Builder getGoogleMapUriBuilder(String lat, String lng) {
        // The empty segment makes the path end in maps/dir/, and the query carries api=1 and a
        // destination written as "lat,lng".
        return new Uri.Builder()
                .scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", lat + "," + lng);
    }

    /**
     * The Play Store page of the Google Maps app
     */
    public static Uri.Builder getPlayStoreGoogleMapAppUriBuilder() {
        // Builds a market-scheme uri with authority details and the Maps package name as the id
        // query parameter.
        return new Uri.Builder()
                .scheme("market")
                .authority("details")
                .appendQueryParameter("id", "com.google.android.apps.maps");
    }

    public static Intent getDialerIntent(String phoneNumber, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent getMailIntent(String email, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
