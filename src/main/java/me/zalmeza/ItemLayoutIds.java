/*
 * Holds two integer constants, named as dropdown and item layout identifiers.
 */
package me.zalmeza;

public final class ItemLayoutIds {
    public static final int dropdownLayout = 2131558431;
    public static final int itemLayout = 2131558432;
}
