package com.galnoto.shukran;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** TEMPORARY debugging helper of tfeatures2: delete before finishing. */
public class Dbg {
    public static void log() { org.robolectric.shadows.ShadowLog.stream = System.out; }
    public static void dump(View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
