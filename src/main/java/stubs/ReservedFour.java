/*
 * Declares an empty final class; it has no members at all.
 */
package stubs;

public final class ReservedFour {}
