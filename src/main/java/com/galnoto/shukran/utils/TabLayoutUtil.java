/*
 * Restyles every tab label in a TabLayout with one font and text size by walking its view tree.
 * The first child of the layout is treated as the strip holding one view group per tab, and each
 * tab's direct TextView children get the new typeface and pixel size. Any exception, such as a
 * failed cast, stops the walk and is printed and recorded.
 */
package com.galnoto.shukran.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.galnoto.shukran.R;

public class TabLayoutUtil {

    public static void changeTabsFont(TabLayout tabLayout) {
        try {
            // Assumes the layout's first child is the ViewGroup holding the tab views; another
            // shape throws and ends in the catch.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    // Only direct TextView children are changed; icons and nested views are left
                    // as they are.
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(ResourcesCompat.getFont(tabLayout.getContext(), R.font.sofiapro_medium));
                        ((TextView) tabViewChild).setTextSize(TypedValue.COMPLEX_UNIT_PX, tabLayout.getResources().getDimension(R.dimen.txt_16sp));
                    }
                }
            }
        } catch (Exception e) {
            // Tabs styled before the failure keep their new font; the rest stay unchanged.
            e.printStackTrace();
            UtilityHelper.INSTANCE.recordException(e);
        }

    }
}
