/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package stubs;

public final class ReservedTwo {}
