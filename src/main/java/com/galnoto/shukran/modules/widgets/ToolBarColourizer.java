/*
 * Tints a Toolbar's navigation button, visible action icons, menu icons and overflow icon with one
 * colour filter, and sets the same colour on its title and subtitle.
 */
package com.galnoto.shukran.modules.widgets;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

/**
 * Tints the icons and texts of a Toolbar with one colour
 */
public final class ToolBarColourizer {

    private ToolBarColourizer() {
    }

    public static void colorizeToolbar(Toolbar toolbar, int color) {
        // A null toolbar is ignored.
        if (toolbar == null) {
            return;
        }
        // SRC_IN keeps each icon's shape and transparency and replaces its colours with the given
        // colour.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof ImageButton) {
                // the navigation (up) button
                ((ImageButton) view).getDrawable().mutate().setColorFilter(colorFilter);
            } else if (view instanceof ActionMenuView) {
                // Action items laid out on the toolbar sit inside its ActionMenuView; those drawn
                // as images are tinted directly.
                ActionMenuView menuView = (ActionMenuView) view;
                for (int j = 0; j < menuView.getChildCount(); j++) {
                    View child = menuView.getChildAt(j);
                    if (child instanceof ImageView) {
                        ((ImageView) child).getDrawable().mutate().setColorFilter(colorFilter);
                    }
                }
            }
        }
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives the drawable its own state, so the tint does not spread to other
                // users of the same drawable resource.
                icon.mutate().setColorFilter(colorFilter);
            }
        }
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.mutate().setColorFilter(colorFilter);
        }
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
    }
}
