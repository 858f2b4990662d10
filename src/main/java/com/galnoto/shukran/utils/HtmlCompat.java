/*
 * Turns possibly-null HTML text into a Spanned using AndroidX legacy parsing, treating null as an
 * empty string.
 */
package com.galnoto.shukran.utils;

import android.text.Spanned;

public final class HtmlCompat {

    private HtmlCompat() {
    }

    public static Spanned fromHtml(String html) {
        return androidx.core.text.HtmlCompat.fromHtml(html == null ? "" : html,
                androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
