/*
 * Gives filters two checks: a non-null raw value, and equality when compareTo returns zero.
 */
package filter;

import criteria.FilterValue;

public abstract class BaseFilter<T extends FilterValue<T> & Comparable<T>> {
    public boolean hasValue(T t) {
        return t.getRawValue() != null;
    }

    public boolean isEqual(T t, T t2) {
        return t.compareTo(t2) == 0;
    }
}
