/*
 * Rejects typed or pasted characters outside a chosen class (letters, digits, or both) unless they
 * appear in an extra allow-list string. Instances come only from Builder, which sets the type and
 * the allow-list through the static helpers. filter then rebuilds the incoming range from the
 * allowed characters, and returning null keeps the input as is under the InputFilter contract.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Custom filter class which filters special characters in an edittext.
 * Also filter letters and numbers given by the user.
 */
public class Filter implements InputFilter {

    /**
     * Characters accepted regardless of type; the Builder turns null into an empty string before
     * storing it.
     */
    private String filterExclude = "";

    //keypad will allow letters and digits.
    private final int FILTER_LETTER_DECIMAL = 0;

    //when the view is displayed keypad will allow letters.
    private final int FILTER_LETTER = 1;

    //keypad will allow digits.
    private final int FILTER_DECIMAL = 2;

    /**
     * Stays 0 (letters and digits) if the Builder never sets it, and any value other than 0, 1 or
     * 2 lets every character through.
     */
    private int filterType;

    private Filter() {
    }

    static void setFilterType2(Filter f, int filterType) {
        f.filterType = filterType;
    }

    static void setFilterExclude(Filter f, String filterExclude) {
        f.filterExclude = filterExclude;
    }

    private boolean isCharAllowed(char c) {
        boolean isAllowed = false;
        switch (filterType) {
            case FILTER_LETTER:
                isAllowed = Character.isLetter(c) || filterExclude.indexOf(c) != -1;
                break;
            case FILTER_DECIMAL:
                isAllowed = Character.isDigit(c) || filterExclude.indexOf(c) != -1;
                break;
            case FILTER_LETTER_DECIMAL:
                isAllowed = Character.isLetterOrDigit(c) || filterExclude.indexOf(c) != -1;
                break;
            default:
                isAllowed = true;
                break;
        }
        return isAllowed;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays true only if every character in source from start to end passes. For example, with
        // FILTER_DECIMAL and allow-list "+", the input "a1+" drops the a and returns "1+".
        boolean keepOriginal = true;
        StringBuilder sb = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isCharAllowed(c)) {
                sb.append(c);
            } else {
                keepOriginal = false;
            }
        }
        if (keepOriginal) {
            // Null tells the framework to accept the original text untouched, spans included.
            return null;
        } else {
            // Spanned input is returned as a SpannableString with spans copied from the source;
            // plain input gets the StringBuilder itself.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(sb);
                TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                return sp;
            } else {
                return sb;
            }
        }
    }


    /**
     * Builder class for constructing a filter.
     */
    public static class Builder {

        Filter mFilter = null;

        /**
         * Package-private, so only code in this package can start a build; each Builder wraps one
         * Filter, and build returns that same instance every time.
         */
        Builder() {
            mFilter = new Filter();
        }

        public Filter build() {
            return mFilter;
        }

        public Builder setFilterType(int filterType) {
            setFilterType2(this.mFilter, filterType);
            return this;
        }

        /**
         * This adds some special characters that needs to be allowed.
         */
        public Builder setFilterExcludeParams(String filterExclude) {
            // Null becomes an empty allow-list, so only the type's own character class is
            // accepted.
            filterExclude = filterExclude != null ? filterExclude : "";
            setFilterExclude(this.mFilter, filterExclude);
            return this;
        }

    }
}
