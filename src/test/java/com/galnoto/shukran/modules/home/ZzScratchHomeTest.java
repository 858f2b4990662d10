package com.galnoto.shukran.modules.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import apiserver.ShukranApiServer;

@RunWith(RobolectricTestRunner.class)
public class ZzScratchHomeTest {
    @Test public void guest() throws Exception { run(null); }
    @Test public void member() throws Exception { run("x"); }

    private void run(String token) throws Exception {
        ShukranApiServer server = TestSupport.startApi();
        try {
            if (token != null) TestSupport.signIn(token);
            HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
            TestSupport.settle();
            ViewPager vp = a.findViewById(R.id.home_view_pager);
            for (int i = 0; i < 5; i++) {
                vp.setCurrentItem(i, false);
                TestSupport.settle();
                List<String> t = new ArrayList<>();
                collect(a.getWindow().getDecorView(), t);
                System.out.println("SCRATCH " + token + " TAB " + i + ": " + String.join(" | ", t));
            }
            System.out.println("SCRATCH REQ " + server.recorded());
        } finally { server.stop(); }
    }

    private static void collect(View v, List<String> t) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) t.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), t);
    }
}
