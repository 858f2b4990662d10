/*
 * Drives the earnings calculator and the invoice claim screens under Robolectric against a local
 * ShukranApiServer. The server is loaded with canned JSON keyed by endpoint path, and the tests
 * check the views, the requests the server recorded and the activities started. Each test assigns
 * the shared server field before building its screen, and stopApi shuts that server down
 * afterwards. laidOut forces a RecyclerView to lay out so its rows exist, and dialogMessage reads
 * the message of the first dialog fragment showing.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.accounts.fragment.RetroClaimSubmitFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorAndClaimsTest {
    /**
     * Assigned by each test before its activity is built, because stopApi calls stop on it after
     * every test.
     */
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * A RecyclerView creates no row views until it is measured and laid out, and without them
     * findViewHolderForAdapterPosition returns null. The 1000 by 3000 box is large enough for the
     * few rows these tests load.
     */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * Settles first so a dialog queued by the last click can be found. It then returns the message
     * of the first DialogFragment in the manager, or null when none is showing, which makes a
     * string comparison fail.
     */
    private static String dialogMessage(FragmentActivity activity) {
        TestSupport.settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return ((TextView) ((DialogFragment) fragment).getDialog().findViewById(R.id.dialog_message)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theCalculatorNeedsABrandThenShowsTheEarnedShukrans() throws Exception {
        server = TestSupport.startApi("api/v1/brands/all.json", "{\"data\":[{\"id\":3,\"title\":\"Max\",\"logo\":\"${BASE}max.png\"},{\"id\":4,\"title\":\"Splash\",\"logo\":\"${BASE}s.png\"}]}",
                "api/v1/calculator/earning/points.json", "{\"data\":[{\"pointValue\":\"10\"},{\"pointValue\":\"5.5\"}]}");
        ShukranCalculatorActivity activity = Robolectric.buildActivity(ShukranCalculatorActivity.class).setup().get();
        TestSupport.settle();
        EditText amount = activity.findViewById(R.id.text_currency_shukran);
        amount.setText("100");
        // With an amount typed but no brand chosen, the error include is visible and nothing has
        // been sent. The first recorded request only appears after the brand click below.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_error).getVisibility());
        assertTrue(server.recorded().isEmpty());

        RecyclerView brands = laidOut(activity.findViewById(R.id.view_container), R.id.rv_brands_list);
        assertEquals(2, brands.getAdapter().getItemCount());
        // Row 0 is the first canned brand, id 3, so the request body must carry brand_id 3 with
        // the typed 100 sent as 100.0.
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.settle();
        assertEquals("Max", ((TextView) activity.findViewById(R.id.text_select_brand)).getText().toString());
        assertTrue(server.recorded().get(0).matches("POST /api/v1/calculator/earning/points .*\"brand_id\":3.*\"currency_value\":100.0.*"));
        // The two pointValue entries are shown in list order: the first under the sale label and
        // the second as the non-sale value.
        assertEquals("On sale items", ((TextView) activity.findViewById(R.id.text_sale_label)).getText().toString());
        assertEquals("10", ((TextView) activity.findViewById(R.id.text_sale_value)).getText().toString());
        assertEquals("5.5", ((TextView) activity.findViewById(R.id.text_non_sale_value)).getText().toString());
    }

    @Test
    public void aClaimIsCheckedSubmittedAndListed() throws Exception {
        server = TestSupport.startApi("api/v1/user/retroclaim.json", "{\"success\":true,\"message\":\"Claim received\"}",
                "api/v1/user/retroclaim/history.json", "{\"nbPages\":1,\"data\":[{\"invoice_number\":\"INV9\",\"invoice_date\":\"2026-01-05\","
                        + "\"claim_date\":\"2026-01-06\",\"status\":\"Pending\",\"status_code\":\"2\"}]}");
        TestSupport.signIn("member-token");
        RetroClaimActivity activity = Robolectric.buildActivity(RetroClaimActivity.class).setup().get();
        TestSupport.settle();
        // The submit form is the first fragment in the manager, so its date callback can be driven
        // directly.
        RetroClaimSubmitFragment form = (RetroClaimSubmitFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Submitting with both fields empty puts an error on each input layout, not just the first
        // one checked.
        activity.findViewById(R.id.claim_button_shukrans).performClick();
        assertEquals(activity.getString(R.string.claim_error_invoice_date_empty),
                ((TextInputLayout) activity.findViewById(R.id.claim_input_layout_invoice_date)).getError().toString());
        assertEquals(activity.getString(R.string.claim_error_invoice_number_empty),
                ((TextInputLayout) activity.findViewById(R.id.claim_input_layout_invoice_number)).getError().toString());

        // Calls the date listener directly with no picker view. Month 0 is the first month, as in
        // the platform callback, and the recorded body below shows the form writes it as
        // year-month-day.
        form.onDateSet(null, 2026, 0, 5);
        ((EditText) activity.findViewById(R.id.claim_edit_text_invoice_number)).setText("INV9");
        activity.findViewById(R.id.claim_button_shukrans).performClick();
        assertEquals("Claim received", dialogMessage(activity));
        // The body is compared exactly, so key order and the absence of any other field are part
        // of what is checked.
        assertEquals("POST /api/v1/user/retroclaim {\"invoice_date\":\"2026-01-05\",\"invoice_number\":\"INV9\"}", server.recorded().get(0));

        ((ViewPager) activity.findViewById(R.id.pager_claim)).setCurrentItem(1);
        // Page 1 of the claim pager is the history list, and its single canned entry must appear
        // as the first row.
        TestSupport.settle();
        RecyclerView claims = laidOut(activity.findViewById(R.id.pager_claim), R.id.claim_status_recycler_view);
        assertTrue(((TextView) claims.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.claim_status_item_invoice_number)).getText().toString().contains("INV9"));
    }

    @Test
    public void anInvoiceTooOldOffersContactUs() throws Exception {
        // The only response registered for the claim endpoint here is the one keyed
        // retroclaim.422.json, carrying code 904 and the message asserted below.
        server = TestSupport.startApi("api/v1/user/retroclaim.422.json", "{\"code\":\"904\",\"message\":\"Invoice is too old\"}");
        RetroClaimActivity activity = Robolectric.buildActivity(RetroClaimActivity.class).setup().get();
        TestSupport.settle();
        ((RetroClaimSubmitFragment) activity.getSupportFragmentManager().getFragments().get(0)).onDateSet(null, 2020, 0, 5);
        ((EditText) activity.findViewById(R.id.claim_edit_text_invoice_number)).setText("OLD1");
        activity.findViewById(R.id.claim_button_shukrans).performClick();
        assertEquals("Invoice is too old", dialogMessage(activity));
        // Pressing the positive button of the error dialog is what starts the contact screen,
        // which is read back from the next started intent.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) ((DialogFragment) fragment).getDialog().findViewById(R.id.dialog_button_positive).performClick();
        }
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
    }
}
