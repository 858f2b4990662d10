/*
 * Holds one integer constant, named as a layout resource identifier.
 */
package app;

public final class ViewResourceIds {
    public static final int layoutResourceId = 2131558459;
}
