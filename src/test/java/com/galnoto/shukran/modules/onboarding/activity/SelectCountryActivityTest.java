/*
 * Tests for the country picker in its two modes, chosen by the is_from_on_boarding extra. open
 * launches it with the current country name and waits until the server's countries fill the list;
 * pick lays out the RecyclerView and clicks a row by its adapter position. On first run a pick
 * stores the country and goes home straight away as a guest. When opened from the account, the
 * confirm button returns the newly chosen country id as the result, or cancels when the pick is
 * the existing country.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    private static SelectCountryActivity open(boolean fromOnBoarding) {
        SelectCountryActivity activity = SignInTest.launch(SelectCountryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectCountryActivity.class)
                .putExtra("is_from_on_boarding", fromOnBoarding).putExtra("existing_selected_country_name", "United Arab Emirates"));
        // Countries arrive from the server after launch, so the list is polled until its adapter
        // has at least one item.
        SignInTest.until(() -> ((RecyclerView) activity.findViewById(R.id.recycler_countries)).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static void pick(SelectCountryActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_countries);
        // Without a measure and layout pass no view holders are bound, and
        // findViewHolderForAdapterPosition would return null; the 1000 by 2000 box leaves room for
        // both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void firstRunStoresThePickedCountryAndGoesHomeAsGuest() throws Exception {
        server = TestSupport.startApi();
        SelectCountryActivity activity = open(true);
        // The server's list has two countries, and position 1 is the one stored with id 2 and dial
        // code +966.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_countries)).getAdapter().getItemCount());
        pick(activity, 1);
        assertEquals(2, ConfigurationManager.getInstance().getCountryId());
        assertEquals("+966", ConfigurationManager.getInstance().getDialCode());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ConfigurationManager.getInstance().isGuestUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheAccountAChangedCountryIsReturnedAndTheSameOneCancels() throws Exception {
        server = TestSupport.startApi();
        SelectCountryActivity activity = open(false);
        pick(activity, 1);
        // In account mode a pick alone finishes nothing; only confirm sets the result.
        activity.findViewById(R.id.button_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("newly_selected_country_id", 0));

        activity = open(false);
        // Position 0 is the same country as the existing_selected_country_name extra, so confirm
        // answers RESULT_CANCELED.
        pick(activity, 0);
        activity.findViewById(R.id.button_confirm).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
