/*
 * Holds one integer resource identifier as a static compile-time constant.
 */
package app;

public final class ResourceIdsBase {
    public static final int resourceId = 2131363009;
}
