/*
 * Holds one integer constant, named as a style resource identifier.
 */
package me.zalmeza;

public final class StyleResourceIds {
    public static final int styleId = 2132017470;
}
