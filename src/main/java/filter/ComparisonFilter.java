/*
 * Adds ordering checks built on compareTo, where isEqualOrBetween passes when the first value
 * equals the second or lies strictly between the second and third.
 */
package filter;

import criteria.FilterValue;

public class ComparisonFilter<T extends Comparable<T> & FilterValue<Double>> extends BaseFilter {
    public boolean isEqualOrBetween(T t, T t2, T t3) {
        return isEqual(t, t2) || (isGreater(t, t2) && isLess(t, t3));
    }

    public boolean isGreater(T t, T t2) {
        return t.compareTo(t2) > 0;
    }

    public boolean isLess(T t, T t2) {
        return t.compareTo(t2) < 0;
    }
}
