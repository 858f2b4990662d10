package com.galnoto.shukran.modules.factory;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShukranApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeProbe {
    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ShukranApiServer server = TestSupport.startApi();
        try {
            PreferencesManager.set(RuntimeEnvironment.getApplication(), "country_id", 1);
            if (!"guest".equals(System.getProperty("probe.user"))) TestSupport.signIn("member-token");
            Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestSupport.settle();
            dump(a.getWindow().getDecorView(), "");
            System.out.println("RECORDED " + server.recorded());
        } finally {
            server.stop();
        }
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String vis = v.getVisibility() == View.VISIBLE ? "" : (v.getVisibility() == View.GONE ? " GONE" : " INVIS");
        if (v.getClass().getName().startsWith("com.galnoto") || t.length() > 3 || !vis.isEmpty())
            System.out.println("PROBE " + ind + v.getClass().getSimpleName() + vis + t);
        if (v.getVisibility() == View.GONE) return;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
