/*
 * Robolectric tests that drive the home activity through its view pager tabs against a local API
 * server started per test, for a signed-in member, a guest and a member whose country has a tier
 * change in the stored configuration. Each test assigns the server field before it builds any
 * activity, and the after-hook stops that server. The helpers build the activity and settle,
 * switch the pager to a tab and fetch that page's fragment, and flatten visible text into one
 * pipe-separated string that assertions search for substrings.
 */
package com.galnoto.shukran.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.react.ReactFragment;
import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.cataboom.activity.CataboomConsentActivity;
import com.galnoto.shukran.modules.home.fragment.EntertainerOffersFragment;
import com.galnoto.shukran.modules.home.fragment.HomeFragment;
import com.galnoto.shukran.modules.home.fragment.MyAccountFragment;
import com.galnoto.shukran.modules.home.fragment.MyAccountGuestFragment;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Assigned at the start of every test; stopApi stops it after each one.
     */
    private ShukranApiServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * setup takes the activity through create, start and resume with the given intent, and
     * settling afterwards means callers assert on the settled screen rather than the one just
     * built.
     */
    private static HomeActivity home(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Jumps straight to the page without smooth scrolling and settles before asking the adapter
     * for the item at that position, which the tests treat as the shown fragment; position 0 is
     * the home page, 3 the account page and 4 the entertainer page.
     */
    private static Fragment tab(HomeActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.home_view_pager);
        pager.setCurrentItem(position, false);
        TestSupport.settle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /**
     * Walks the tree depth first and drops any view that is not visible together with its whole
     * subtree; each visible TextView, buttons included, adds its text followed by a pipe even when
     * empty, so a visible group holding "Hi A" and "2,450" yields "Hi A|2,450|". The instanceof
     * check in the loop condition makes leaf views loop zero times. Package-private because
     * HomeScreensTest imports it.
     */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                all.append(((TextView) view).getText()).append('|');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void memberTabsShowTheirContentAndTheGameButtonOpensTheConsent() throws Exception {
        // The token sign-in makes this a member run: the home page must greet by name with the
        // points figure right after it, the account page must show the member's full name, and the
        // game button must be visible and start the consent screen with a userEligibility extra.
        server = TestSupport.startApi();
        TestSupport.signIn("member-token");
        HomeActivity activity = home(new Intent(app, HomeActivity.class));

        Fragment home = tab(activity, 0);
        assertTrue(home instanceof HomeFragment);
        assertTrue(texts(home.getView()).contains("Hi Sara|2,450|"));
        Fragment account = tab(activity, 3);
        assertTrue(account instanceof MyAccountFragment);
        assertTrue(texts(account.getView()).contains("Sara Ahmed"));
        assertTrue(tab(activity, 4) instanceof EntertainerOffersFragment);

        View game = activity.findViewById(R.id.btn_open_game);
        assertEquals(View.VISIBLE, game.getVisibility());
        game.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CataboomConsentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("userEligibility"));
    }

    @Test
    public void guestGetsTheGuestHomeAccountAndEntertainerTabs() throws Exception {
        // Without signIn the run is a guest: the home page shows the welcome text and no greeting,
        // position 3 becomes the guest account fragment, and the game button is GONE.
        server = TestSupport.startApi();
        HomeActivity activity = home(new Intent(app, HomeActivity.class));

        String home = texts(tab(activity, 0).getView());
        assertTrue(home.contains("Welcome to Shukran"));
        assertFalse(home.contains("Hi Sara"));
        Fragment account = tab(activity, 3);
        assertTrue(account instanceof MyAccountGuestFragment);
        assertTrue(texts(account.getView()).contains("Sign in to see your Shukrans"));
        Fragment entertainer = tab(activity, 4);
        assertTrue(entertainer instanceof EntertainerOffersFragment);
        assertTrue(texts(entertainer.getView()).contains("Let's get started"));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_open_game).getVisibility());
    }

    @Test
    public void memberOfATierCountryGetsTheReactNativeEntertainerTab() throws Exception {
        server = TestSupport.startApi();
        TestSupport.signIn("member-token");
        // The stored config marks country 1 as having a tier change and the country id is set to
        // that same value; with a signed-in member this must put a resumed ReactFragment for the
        // "Entertainer" component at position 4 instead of the native fragment.
        PreferencesManager.set(app, "config_data", "{\"tier_changes\":[{\"country\":1,\"value\":true}]}");
        ConfigurationManager.getInstance().setCountryId(1);
        HomeActivity activity = home(new Intent(app, HomeActivity.class));
        Fragment tab = tab(activity, 4);
        assertTrue(tab instanceof ReactFragment);
        assertTrue(tab.isResumed());
        assertEquals("Entertainer", tab.getArguments().getString("arg_component_name"));
    }

    @Test
    public void deepLinksToOfferAndBrandListingsOpenTheirTabs() throws Exception {
        server = TestSupport.startApi();
        // Country settings are set once before the loop and kept for both links; the lowercase
        // country segment in the link matches the ISO code set here.
        PreferencesManager.set(app, "country_id", 1);
        ConfigurationManager.getInstance().setCountryISO("AE");
        // Each row holds the token to sign in with (null for a guest), the listing path in the
        // link, and the pager position the home activity must open on: a member's offer listing
        // lands on 1 and a guest's brand listing on 2.
        String[][] links = {{"member-token", "offer-listing", "1"}, {null, "brand-listing", "2"}};
        for (String[] link : links) {
            if (link[0] != null) {
                TestSupport.signIn(link[0]);
            } else {
                // The guest row clears the user data left by the member row and marks sign-in as
                // skipped before its link is opened.
                ConfigurationManager.getInstance().clearUserData();
                PreferencesManager.set(app, "sign_in_skipped", true);
            }
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example.com/ae/en/" + link[1] + "?category=fashion"));
            // The deep link enters through the splash, and the intent the splash starts is passed
            // straight to home, so the pager position checked below comes from that intent.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
            TestSupport.settle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            ViewPager pager = home(next).findViewById(R.id.home_view_pager);
            assertEquals(Integer.parseInt(link[2]), pager.getCurrentItem());
        }
    }

    @Test
    public void forbiddenAnswerLogsTheMemberOutToTheSplash() throws Exception {
        // The profile path gets a null normal fixture and a body stored under a 403 name, so
        // loading the account tab meets a forbidden answer; the member must then become a guest
        // with sign-in skipped, and the activity must finish and start the splash.
        server = TestSupport.startApi("api/v1/user/profile.json", null,
                "api/v1/user/profile.403.json", "{\"message\":\"Session expired\"}");
        TestSupport.signIn("member-token");
        HomeActivity activity = home(new Intent(app, HomeActivity.class));
        tab(activity, 3);

        assertTrue(ConfigurationManager.getInstance().isGuestUser());
        assertTrue(PreferencesManager.getBoolean(app, "sign_in_skipped"));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void lostConnectionReachesTheHomeTabThroughTheLocalBroadcast() throws Exception {
        server = TestSupport.startApi();
        // A guest run; the home page's refresh layout must start enabled so the later false shows
        // a change.
        Fragment home = tab(home(new Intent(app, HomeActivity.class)), 0);
        assertTrue(home.getView().findViewById(R.id.srv_refresh).isEnabled());
        // Clearing the active network and sending the system connectivity broadcast simulates a
        // lost connection, after which the home page's refresh layout must be disabled.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.settle();
        assertFalse(home.getView().findViewById(R.id.srv_refresh).isEnabled());
    }
}
