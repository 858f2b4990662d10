package com.galnoto.shukran.modules.onboarding.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.utils.ConfigurationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Branch links (pid + data as query parameters) open the e-mail verification and the Sibel fallback screens. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkScreensTest {
    /**
     * Assigned by the test and stopped in stopApi.
     */
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /** The screen that the splash opens for a Branch link whose data is the given query */
    private static Intent open(String query) {
        // The inner URI is encoded so its own ? and & stay inside the one branch_dp value and do
        // not split the outer query.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shukran.app.link/x?branch_dp=" + Uri.encode("shukran://app?" + query)));
        SplashActivity splash = SignInTest.launch(SplashActivity.class, link);
        SignInTest.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash may start HomeActivity before the link's screen; each getNextStartedActivity
        // call removes one intent, so this loop skips those.
        while (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void verifyEmailLinkVerifiesTheEmailAndSibelLinkSignsTheMemberIn() throws Exception {
        server = TestSupport.startApi();
        Intent intent = open("pid=verify_otp_email&identification_token=email-token&otp=1234");
        assertEquals(VerifyEmailLinkActivity.class.getName(), intent.getComponent().getClassName());
        VerifyEmailLinkActivity verify = SignInTest.launch(VerifyEmailLinkActivity.class, intent);
        // The action button becoming visible is taken as the sign that the verification request
        // has been answered.
        SignInTest.until(() -> verify.findViewById(R.id.button_action).getVisibility() == android.view.View.VISIBLE);
        // The verification POST is the first recorded request, and it carries both the
        // identification token and the otp taken from the link.
        assertTrue(server.recorded().get(0).startsWith("POST /api/v1/otp/verify/email"));
        assertTrue(server.recorded().get(0).contains("email-token") && server.recorded().get(0).contains("1234"));
        assertEquals(verify.getString(R.string.verify_email_success_title), ((TextView) verify.findViewById(R.id.text_title)).getText().toString());

        intent = open("pid=onboarding_fallback_complete_profile&state=SHOW_HOME&token=sibel-token");
        assertEquals(SibelDownIntermediateActivity.class.getName(), intent.getComponent().getClassName());
        SibelDownIntermediateActivity sibel = SignInTest.launch(SibelDownIntermediateActivity.class, intent);
        SignInTest.until(() -> shadowOf(sibel).peekNextStartedActivity() != null);
        // The second link's token exchange follows at index 1, because the log spans both links in
        // this test.
        assertTrue(server.recorded().get(1).startsWith("POST /api/v1/oauth/fail/onboarding/token"));
        assertTrue(server.recorded().get(1).contains("sibel-token"));
        // After the exchange the user is a member rather than a guest, and the fallback screen
        // goes on to HomeActivity.
        assertFalse(ConfigurationManager.getInstance().isGuestUser());
        assertEquals(HomeActivity.class.getName(), shadowOf(sibel).getNextStartedActivity().getComponent().getClassName());
    }
}
