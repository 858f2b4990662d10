/*
 * Tests the first value's raw string against the second value's processed string with contains,
 * endsWith or startsWith; a null string on either side throws NullPointerException.
 */
package filter;

import criteria.FilterValue;

public class StringFilter<T extends Comparable<T> & FilterValue<String>> extends BaseFilter {
    public boolean containsText(T t, T t2) {
        return ((String) ((FilterValue) t).getRawValue()).contains((String) ((FilterValue) t2).getValue());
    }

    public boolean endsWithText(T t, T t2) {
        return ((String) ((FilterValue) t).getRawValue()).endsWith((String) ((FilterValue) t2).getValue());
    }

    public boolean startsWithText(T t, T t2) {
        return ((String) ((FilterValue) t).getRawValue()).startsWith((String) ((FilterValue) t2).getValue());
    }
}
