/*
 * Extends BaseFilter without adding members, inheriting its presence and equality checks.
 */
package filter;

public class ComparableFilter<T extends Comparable<T>> extends BaseFilter {
}
