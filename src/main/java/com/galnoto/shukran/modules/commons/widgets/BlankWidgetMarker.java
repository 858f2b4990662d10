/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.galnoto.shukran.modules.commons.widgets;

public final class BlankWidgetMarker {
}
