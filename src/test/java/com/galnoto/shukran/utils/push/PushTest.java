/*
 * Follows push notifications through the app in two separate flows. First, a new push token is
 * passed to MoEngage when the app starts with the cached config enabling it; Bloomreach gets the
 * same token as a customer id once the member id is sent. Second, a notification link is opened
 * through SplashActivity against a local API server, and the offer screen it starts sits over
 * HomeActivity.
 */
package com.galnoto.shukran.utils.push;

import android.content.Intent;
import android.net.Uri;

import com.exponea.sdk.Exponea;
import com.galnoto.shukran.ShukranApplication;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.offers.OfferDetailsActivity;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.branch.EventTracker;
import com.moengage.core.analytics.MoEngageTracker;
import com.moengage.pushbase.PushHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShukranApiServer;
import io.branch.referral.Branch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aNewPushTokenReachesMoEngageAndBloomreach() {
        // The cast needs the Robolectric application to be a ShukranApplication, so onCreate can
        // be run again below.
        ShukranApplication app = (ShukranApplication) RuntimeEnvironment.getApplication();
        // The config is stored before onCreate runs, because onCreate reads it.
        PreferencesManager.set(app, "config_data", "{\"enable_moengage\":true,\"enable_bloomreach\":true}");
        app.onCreate(); // a start with MoEngage enabled in the cached config registers the token listener

        PushHelper.getInstance().passPushToken(app, "fcm-token-1"); // the push SDK hands out a new token
        assertEquals("fcm-token-1", MoEngageTracker.userAttributes.get("MOE_PUSH_TOKEN"));

        // As in EventTrackerTest, Branch is created before EventTracker is called.
        Branch.getAutoInstance(app);
        EventTracker.INSTANCE.sendMembershipId(app, "M-100");
        // CustomerIds keeps the order ids were added, so this string holds only if the member id
        // is added before the push token.
        assertEquals("{registered=M-100, google_push_notification_id=fcm-token-1}", Exponea.customerIds.ids.toString());
    }

    @Test
    public void tappingAPushWithALinkOpensItsScreenOverHome() throws Exception {
        // The server is stopped in finally, so a failing assertion does not leave it running.
        ShukranApiServer server = TestSupport.startApi();
        try {
            PreferencesManager.set(RuntimeEnvironment.getApplication(), "country_id", 1);
            PreferencesManager.set(RuntimeEnvironment.getApplication(), "country_iso", "AE");
            // With country AE set, this offer link opens OfferDetailsActivity, and the number at
            // the end of "summer-sale-42" ends up in click_path as "offers/42".
            Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shukran.com/ae/en/offers/summer-sale-42"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
            TestSupport.settle();

            Intent offer = shadowOf(splash).getNextStartedActivity();
            assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
            assertEquals("offers/42", offer.getStringExtra("click_path"));
            // The second started intent is HomeActivity, so the offer screen is the one on top.
            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
