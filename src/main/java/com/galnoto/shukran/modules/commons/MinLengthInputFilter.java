/*
 * An InputFilter built with a minimum length that it stores at construction and does not read in
 * filter, so edits are never blocked.
 */
package com.galnoto.shukran.modules.commons;

import android.text.InputFilter;
import android.text.Spanned;

public class MinLengthInputFilter implements InputFilter {

    private final int minLength;

    public MinLengthInputFilter(int min) {
        this.minLength = min;
    }

    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        dest.length();
        // Accepts every input unchanged
        return null;
    }
}
