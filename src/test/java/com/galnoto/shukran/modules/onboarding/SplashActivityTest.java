/*
 * Runs SplashActivity under Robolectric against a local ShukranApiServer and checks where a launch
 * leads: the stored configuration and the country picker on a first run, LookupActivity or
 * HomeActivity depending on sign-in, the maintenance and force-update screens, and the retry
 * screen on a configuration error. Each test assigns the shared server field, and the @After
 * method stops whichever server it holds last.
 */
package com.galnoto.shukran.modules.onboarding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galnoto.shukran.R;
import com.galnoto.shukran.ShukranApplication;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.onboarding.activity.LookupActivity;
import com.galnoto.shukran.modules.onboarding.activity.SelectCountryActivity;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    private SplashActivity launch() {
        // setup() drives the activity through create, start and resume, so the configuration
        // request and the Branch session both begin before settle is called.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    private static String startedClass(SplashActivity activity) {
        // Returns null when nothing was started, so a missing route shows up as a null class name
        // in the assertion.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void appStartsOnTheLauncherAndFirstRunDetectsAndStoresTheCountry() throws Exception {
        String index = new String(Files.readAllBytes(Paths.get("stubs/api-data/index.json")), StandardCharsets.UTF_8);
        // The title is spliced in with String.replace, which needs the file to contain "keys": {}
        // exactly as written; otherwise nothing changes and the final title assertion fails.
        server = TestSupport.startApi("index.json", index.replace("\"keys\": {}", "\"keys\": {\"select_country_title\": \"Select your country, or region\"}"));
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShukranApplication);
        SplashActivity activity = launch();

        ConfigurationManager config = ConfigurationManager.getInstance();
        // These values come from the configuration loaded during launch; the expected base URL is
        // built from the running server's own address.
        assertEquals(1, config.getCountryId());
        assertEquals("AE", config.getCountryISO());
        assertEquals("+971", config.getDialCode());
        assertEquals(9, config.getMobileLength());
        assertEquals(server.baseUrl() + "api/v1/", config.getAPIBaseUrl());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCountryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_on_boarding", false));
        // a text of the configuration shows as given, commas and all
        SelectCountryActivity select = Robolectric.buildActivity(SelectCountryActivity.class, next).setup().get();
        assertEquals("Select your country, or region", ((TextView) select.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void configLoadedRoutesAMemberHomeAndAnUnknownUserToSignIn() throws Exception {
        server = TestSupport.startApi();
        // With a stored country id the test expects no country picker, leaving the sign-in check
        // to choose between LookupActivity and HomeActivity.
        PreferencesManager.set(RuntimeEnvironment.getApplication(), "country_id", 1);
        assertEquals(LookupActivity.class.getName(), startedClass(launch()));

        TestSupport.signIn("member-token");
        // The second launch after sign-in is expected to take the isUserLoggedIn branch to
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), startedClass(launch()));
    }

    @Test
    public void maintenanceAndForceUpdateAnswersShowTheirScreens() throws Exception {
        server = TestSupport.startApi("index.json", "{\"api_base_url\":\"${BASE}api/v1/\",\"is_in_maintanence\":true}");
        SplashActivity activity = launch();
        TextView message = activity.findViewById(R.id.splash_message);
        assertEquals(activity.getString(R.string.maintenance_message), message.getText().toString());
        // showMaintenance passes no action label, so the button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.splash_action).getVisibility());
        // The field is about to be replaced and @After stops only the last server, so the first
        // one is stopped here.
        server.stop();

        server = TestSupport.startApi("index.json", "{\"api_base_url\":\"${BASE}api/v1/\",\"is_force_update\":true}");
        activity = launch();
        message = activity.findViewById(R.id.splash_message);
        assertEquals(activity.getString(R.string.force_update_message), message.getText().toString());
        // The click runs the force-update listener, which starts an ACTION_VIEW intent for the
        // store.
        activity.findViewById(R.id.splash_action).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void configErrorWithNoCachedConfigShowsRetry() throws Exception {
        server = TestSupport.startApi("index.json", null, "index.503.json", "{\"message\":\"Service unavailable\"}");
        SplashActivity activity = launch();
        TextView message = activity.findViewById(R.id.splash_message);
        // The body's message is shown as is, and the button is visible because onError always
        // passes the retry label.
        assertEquals("Service unavailable", message.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_action).getVisibility());
    }

    @Test
    public void aFirstRunInACountryTheAppDoesNotServeAsksForTheCountry() throws Exception {
        server = TestSupport.startApi("api/v1/ip/locale/info.json", "{\"data\": {\"country_id\": 99}}");
        // Even with a country id of 99, the case the splash comment describes as an empty detected
        // country, the picker is expected, since handleOnBoardingUseCase only checks for non-null.
        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(SelectCountryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_on_boarding", false));
    }
}
