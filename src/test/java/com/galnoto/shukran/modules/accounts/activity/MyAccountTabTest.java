/*
 * Checks the account tab of the home screen for a signed-in member: each entry opens its screen,
 * and a confirmed language change is saved and restarts the app. memberHome starts a server with
 * no canned bodies, signs in and builds HomeActivity. accountTab moves the pager to page 3 without
 * animation and returns that page fragment's view.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.utils.ConfigurationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTabTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    private HomeActivity memberHome() throws Exception {
        // No canned bodies are registered, so these tests check navigation and the single profile
        // update, not loaded data.
        server = TestSupport.startApi();
        TestSupport.signIn("member-token");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        return home;
    }

    private static View accountTab(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        pager.setCurrentItem(3, false);
        TestSupport.settle();
        // Asks the adapter for the page-3 fragment, which the page switch above has already set
        // up, and takes its root view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
    }

    @Test
    public void aMembersAccountTabOpensTheAccountScreens() throws Exception {
        HomeActivity home = memberHome();
        View tab = accountTab(home);
        // Each row pairs an entry's include id with the activity class its click must start.
        Object[][] rows = {{R.id.include_accounts_details_profile, ProfileDetailActivity.class},
                {R.id.include_accounts_details_receipts, ReceiptsAndTransactionsActivity.class},
                {R.id.include_accounts_details_gold, ShukranGoldActivity.class},
                {R.id.include_accounts_details_calculator, ShukranCalculatorActivity.class},
                {R.id.include_accounts_details_claims, RetroClaimActivity.class},
                {R.id.include_accounts_details_password, ChangePasswordActivity.class},
                {R.id.include_shukran_badges, ShukranProgrammesActivity.class},
                {R.id.include_accounts_details_contact, ContactUsActivity.class}};
        for (Object[] row : rows) {
            while (shadowOf(home).getNextStartedActivity() != null) ;
            tab.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aConfirmedLanguageChangeIsSavedAndRestartsTheAppInArabic() throws Exception {
        HomeActivity home = memberHome();
        accountTab(home).findViewById(R.id.include_accounts_preferences_language).performClick();
        TestSupport.settle();
        // The latest dialog is the language confirmation, and its positive button accepts the
        // switch.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_positive).performClick();
        TestSupport.settle();
        // Searched anywhere in the recording rather than at index 0, so requests the home screen
        // made earlier do not matter.
        assertTrue(server.recorded().contains("POST /api/v1/user/update/profile {\"language\":\"ar\"}"));
        assertEquals("ar", ConfigurationManager.getInstance().getAppLanguage());
        // Accepting restarts from the splash screen and closes home.
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
