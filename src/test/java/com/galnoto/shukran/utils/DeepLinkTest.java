/*
 * Opens links on the device through SplashActivity, with a local ShukranApiServer answering the
 * app's API calls. Each test collects every activity the splash started and checks which screens
 * open, in which order, and what data they carry. Before every test the server starts and country
 * 1 / "AE" is stored, so /ae/ links count as the member's own country. After every test the server
 * is stopped.
 */
package com.galnoto.shukran.utils;

import android.content.Intent;
import android.net.Uri;

import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.modules.onboarding.activity.VerifyAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links opened on the device: SplashActivity -> Branch session -> SplashPresenter/DeepLinkParser -> ShukranLinksManager. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * A new server for each test; stop() releases its port.
     */
    private ShukranApiServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startApi();
        // With the country set to AE, an /ae/ link stays in the app while the /sa/ link below
        // opens in a web view.
        PreferencesManager.set(RuntimeEnvironment.getApplication(), "country_id", 1);
        PreferencesManager.set(RuntimeEnvironment.getApplication(), "country_iso", "AE");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The screens SplashActivity starts for the link, the one on top first. */
    private static List<Intent> open(String link) {
        // setup() takes the activity through create, start and resume; settle() then runs the work
        // it queued, so every screen has been started before the queue is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        TestSupport.settle();
        List<Intent> started = new ArrayList<>();
        // The loop drains the shadow's queue until it returns null.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    private static String screens(List<Intent> intents) {
        StringBuilder names = new StringBuilder();
        for (Intent intent : intents) {
            // The short class name can still hold a package path, such as
            // ".modules.onboarding.activity.LookupActivity"; the regex keeps only the text after
            // the last dot, here "LookupActivity".
            names.append(intent.getComponent().getShortClassName().replaceAll(".*\\.", "")).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void branchLinkDataOpensThePidScreenWhichUsesIt() {
        // The Branch link carries the app link URL-encoded in branch_dp.
        List<Intent> started = open("https://shukran.app.link/v1?branch_dp="
                + Uri.encode("shukran://link-your-card?pid=welcome_journey_otp&identification_token=t-1"));
        assertEquals("VerifyAccountActivity LookupActivity", screens(started));
        HashMap<String, String> data = (HashMap<String, String>) started.get(0).getSerializableExtra("DeepLinkData");
        // The TreeMap sorts the keys so the string form is fixed; origin is not in the link and is
        // added by the app, 3333 here for link-your-card.
        assertEquals("{identification_token=t-1, origin=3333, pid=welcome_journey_otp}", new TreeMap<>(data).toString());

        // Starting the screen with the passed data makes it send the identification token t-1 to
        // the API, which records every request that has a body.
        Robolectric.buildActivity(VerifyAccountActivity.class, started.get(0)).setup();
        TestSupport.settle();
        assertTrue(server.recorded().toString(), server.recorded().toString().contains("t-1"));

        started = open("https://shukran.app.link/v2?branch_dp=" + Uri.encode("shukran://sign-up?pid=welcome_journey_otp&token=t-2"));
        // The same pid through sign-up gets origin 5555 instead.
        assertEquals("5555", ((HashMap<String, String>) started.get(0).getSerializableExtra("DeepLinkData")).get("origin"));
    }

    @Test
    public void linkRulesForGuestsOtherCountriesAndEmptyBranchLinks() {
        // A guest opening receipts lands on LookupActivity, over HomeActivity, and the path to
        // open after sign-in is kept as "app:receipts".
        List<Intent> started = open("https://www.shukran.com/ae/en/receipts");
        assertEquals("LookupActivity HomeActivity", screens(started));
        assertEquals("app:receipts", started.get(0).getBundleExtra("state_bundle").getString("KEY_NAVIGATION_PATH"));

        // An offer in another country opens the full URL in a web view, over HomeActivity.
        started = open("https://www.shukran.com/sa/en/offers/summer-sale-42");
        assertEquals("WebViewActivity HomeActivity", screens(started));
        assertEquals("https://www.shukran.com/sa/en/offers/summer-sale-42", started.get(0).getStringExtra("click_path"));

        assertEquals("LookupActivity", screens(open("https://shukran.app.link/empty")));
        assertEquals("LookupActivity", screens(open("https://shukran.app.link/v3?branch_dp=" + Uri.encode("shukran://offers"))));
        assertEquals("WebViewActivity HomeActivity", screens(open("https://www.shukran.com/ae/en")));
        assertEquals("ArticleDetailsActivity HomeActivity", screens(open("https://www.shukran.com/ae/en/news/new-offers-and-brands")));
    }
}
