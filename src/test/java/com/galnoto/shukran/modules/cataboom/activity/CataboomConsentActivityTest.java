/*
 * Robolectric test for the game consent screen. It signs in and launches the screen with an
 * eligibility object parsed from JSON. It checks the promotions checkbox label and that the terms
 * link opens something. Consenting posts the choice, and the game then loads in a web view.
 * Navigating to a URL carrying the exit parameter returns to the home screen and finishes the
 * consent screen.
 */
package com.galnoto.shukran.modules.cataboom.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CataboomConsentActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    @Test
    public void consentStartsTheGameWhoseExitReturnsHome() throws Exception {
        server = TestSupport.startApi();
        TestSupport.signIn("member-token");
        // The eligibility object is built with Gson from the same JSON shape the API returns. It
        // is then passed to the screen as an intent extra.
        UserEligibility eligibility = new Gson().fromJson("{\"is_eligible\":true,\"data_path\":\"user/cataboom/consent\"}", UserEligibility.class);
        CataboomConsentActivity activity = Robolectric.buildActivity(CataboomConsentActivity.class,
                new Intent().putExtra("userEligibility", eligibility)).setup().get();
        TestSupport.settle();
        assertEquals("Send me Shukran promotions", ((CheckBox) activity.findViewById(R.id.cbGetPromotions)).getText().toString());
        activity.findViewById(R.id.tvTerms).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.cbGetPromotions)).setChecked(true);
        activity.findViewById(R.id.btnGetStarted).performClick();
        TestSupport.settle();
        // Ticking the checkbox before tapping start makes the first recorded request post consent
        // "YES" to the update-details path.
        assertEquals("POST /api/v1/user/cataboom/update-details {\"consent\":\"YES\"}", server.recorded().get(0));
        WebView game = activity.findViewById(R.id.gameView);
        // After consent, the web view loads a game path on the local server's base URL.
        assertEquals(server.baseUrl() + "game", shadowOf(game).getLastLoadedUrl());

        // The web view client is handed a URL whose query has the exit parameter. This is how the
        // game signals that it is done.
        shadowOf(game).getWebViewClient().shouldOverrideUrlLoading(game, "https://game.test/?cataboom_exit_url=1");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Leaving the game both opens the home screen and finishes this activity.
        assertTrue(activity.isFinishing());
    }
}
