/*
 * Checks the two web view screens. The help row on the home account tab must open
 * NoTitleWebViewActivity, which loads the URL from the click_path extra with the action bar title
 * hidden. WebViewActivity.newWebActivity must start a screen that loads its URL with the title
 * shown.
 */
package com.galnoto.shukran.modules.webview;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        // The null check is needed because the second test never starts a server.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void helpRowOpensItsPageInTheUntitledWebView() throws Exception {
        server = TestSupport.startApi();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        // Page 3 holds the account fragment; with smooth scroll off the switch is immediate.
        pager.setCurrentItem(3, false);
        TestSupport.settle();
        // The page's fragment is fetched from the adapter to reach its view and the help row.
        Fragment account = (Fragment) pager.getAdapter().instantiateItem(pager, 3);
        account.getView().findViewById(R.id.include_accounts_details_help).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NoTitleWebViewActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("click_path");
        // Only the /en/faqsApps suffix is fixed; the URL itself is the failure message.
        assertTrue(url, url.endsWith("/en/faqsApps"));

        NoTitleWebViewActivity page = Robolectric.buildActivity(NoTitleWebViewActivity.class, next).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        ActionBar bar = page.getSupportActionBar();
        // Masking keeps just the DISPLAY_SHOW_TITLE flag; 0 means the title is hidden.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
    }

    @Test
    public void webPageLoadsTheGivenLinkUnderItsTitle() {
        String url = "https://loyalty.example/ae/en/about";
        // newWebActivity is given the application as context, so the started intent is read from
        // the application's shadow rather than an activity's.
        WebViewActivity.Companion.newWebActivity(url, RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue((page.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
    }
}
