// Stand-in for me.toptas.fancyshowcase.FocusShape (FancyShowCaseView library, not served): the members the app calls.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE, ROUNDED_RECTANGLE
}
