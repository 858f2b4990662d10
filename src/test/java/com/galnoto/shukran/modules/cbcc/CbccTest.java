/*
 * Robolectric tests for the co-brand card screens. They cover the card details page with its
 * components and share link, and the approval and default onboarding sheets shown on their own.
 * They also run the signed-in home flow, from splash to home, which shows both sheets and reports
 * to the server that the approval was seen. The sheet test uses no server, so teardown checks the
 * field for null.
 */
package com.galnoto.shukran.modules.cbcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.Benefit;
import com.galnoto.shukran.modules.cbcc.onboarding.CbccApprovalOnboarding;
import com.galnoto.shukran.modules.cbcc.onboarding.CbccDefaultOnboarding;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ShukranApiServer;

import static com.galnoto.shukran.modules.offers.OffersTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CbccTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        // bothOnboardingSheetsShowAndClose never starts a server, so the field stays null there.
        if (server != null) server.stop();
    }

    @Test
    public void theCardPageShowsItsComponentsAndSharesItsLink() throws Exception {
        server = TestSupport.startApi("api/v1/cbcc/details.json", "{\"share_url\":\"https://www.shukran.com/cbcc\",\"data\":["
                + "{\"component\":\"ComponentDetailsText\",\"sub_type\":\"ComponentDetailsText\",\"data\":{\"description\":\"Earn 5% back with the card\"}}]}");
        CBCCDetailsActivity activity = Robolectric.buildActivity(CBCCDetailsActivity.class,
                new Intent().putExtra("click_path", "cbcc/details")).setup().get();
        TestSupport.settle();
        ViewGroup container = activity.findViewById(R.id.container);
        assertEquals("Earn 5% back with the card", ((TextView) container.getChildAt(0)).getText().toString());
        // The share item is passed straight to onOptionsItemSelected with a fake menu item,
        // without inflating the menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share_url from the details response.
        assertEquals("https://www.shukran.com/cbcc", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bothOnboardingSheetsShowAndClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("heading_text", "Congratulations");
        args.putString("sub_text", "Your card is approved");
        args.putString("button_text", "View account");
        // Two benefits are passed in, so the benefits list should hold two rows.
        args.putParcelableArrayList("benefits", new ArrayList<>(Arrays.asList(new Benefit("5% back", ""), new Benefit("Lounge access", ""))));
        CbccApprovalOnboarding approval = new CbccApprovalOnboarding();
        approval.setArguments(args);
        approval.show(activity.getSupportFragmentManager(), null);
        TestSupport.settle();
        ViewGroup sheet = (ViewGroup) approval.getView();
        assertEquals("Your card is approved", ((TextView) sheet.findViewById(R.id.tvTierccsubtitle)).getText().toString());
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.rv_benefits)).getAdapter().getItemCount());
        sheet.findViewById(R.id.btn_viewAccount).performClick();
        TestSupport.settle();
        // Tapping the sheet's button dismisses it, so it is no longer added to the activity.
        assertFalse(approval.isAdded());

        CbccDefaultOnboarding intro = new CbccDefaultOnboarding();
        intro.show(activity.getSupportFragmentManager(), null);
        TestSupport.settle();
        intro.getView().findViewById(R.id.btnCbccDefaultGotIt).performClick();
        TestSupport.settle();
        assertFalse(intro.isAdded());
        // Tapping got-it on the default sheet also records that this onboarding was completed.
        assertTrue(ConfigurationManager.getInstance().isCBCCDefaultOnboardingCompleted());
    }

    @Test
    public void memberHomeShowsBothCardSheetsAndSavesThatTheApprovalWasSeen() throws Exception {
        server = TestSupport.startApi();
        TestSupport.signIn("member-token");
        // A country id and ISO code are set before splash so the home screen treats the member as
        // being in that country.
        PreferencesManager.set(RuntimeEnvironment.getApplication(), "country_id", 1);
        ConfigurationManager.getInstance().setCountryISO("AE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle();
        // Home is built from the intent that splash started, so it gets the same extras splash
        // passes.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        List<Fragment> shown = home.getSupportFragmentManager().getFragments();
        CbccApprovalOnboarding approval = null;
        boolean intro = false;
        // Scans the shown fragments. It keeps the last approval sheet found and notes whether any
        // default sheet is present.
        for (Fragment fragment : shown) {
            approval = fragment instanceof CbccApprovalOnboarding ? (CbccApprovalOnboarding) fragment : approval;
            intro |= fragment instanceof CbccDefaultOnboarding;
        }
        assertTrue(intro);
        assertEquals("Your Shukran co-brand credit card is approved",
                ((TextView) approval.getView().findViewById(R.id.tvTierccsubtitle)).getText().toString());
        assertEquals(2, ((RecyclerView) approval.getView().findViewById(R.id.rv_benefits)).getAdapter().getItemCount());
        // Showing the approval sheet posts a viewed status of "1" for the congratulation popup
        // type.
        assertTrue(server.recorded().contains("POST /api/v2.7/save-cbcc-view-status {\"is_viewed\":\"1\",\"type\":\"CBCC_CONGRATULATION_POPUP_STATUS\"}"));
        assertFalse(texts(home.getWindow().getDecorView()).contains("no stand-in data"));
    }
}
