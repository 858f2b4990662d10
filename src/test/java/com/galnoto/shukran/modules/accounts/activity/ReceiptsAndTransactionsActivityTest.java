/*
 * Robolectric tests for the receipts and transactions screen. Each test starts a local API server
 * with fixed filter and receipt bodies, then launches the activity and lets pending work finish.
 * The tests then check the rows the list shows, what a tapped receipt opens, how the date and
 * brand filters change the presenter's state, and the empty state. The server is stopped after
 * every test.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.accounts.presenter.ReceiptsAndTransactionsPresenter;
import com.galnoto.shukran.modules.brands.activity.BrandSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiptsAndTransactionsActivityTest {
    /**
     * Filter body with a single brand entry of id 0 and two durations, ids 1 and 3. The screen
     * starts on the first duration, and spinner index 1 maps to id 3.
     */
    private static final String FILTERS = "{\"data\":{\"brands\":[{\"id\":0,\"name\":\"All brands\"}],"
            + "\"duration\":[{\"id\":1,\"name\":\"Last month\"},{\"id\":3,\"name\":\"Last 3 months\"}]}}";
    /**
     * Receipt body that reports two pages and one receipt per page. The tests expect both pages to
     * be fetched, giving 1 overview row + 1 header row + 2 receipt rows = 4 adapter items.
     */
    private static final String RECEIPTS = "{\"nbPages\":2,\"nbHits\":2,\"data\":{\"header\":{\"totalShukran\":\"120\",\"amountSaved\":\"AED 12\",\"shukranSpent\":\"0\",\"totalBaseShukran\":\"100\","
            + "\"totalBonusShukran\":\"20\",\"totalSavedAmount\":\"AED 12\",\"bonusShukranPercent\":\"20\"},"
            + "\"list\":[{\"brand\":\"Centrepoint\",\"amount\":\"AED 200\",\"timestamp\":1700000000,\"shukran_earned\":\"20\","
            + "\"click_path\":\"user/receipt/1\",\"invoice_no\":\"INV1\",\"original_transaction\":\"T1\"}]}}";
    /**
     * Set by each test before launch and stopped in stopApi. Every test here assigns it, so no
     * null check is needed.
     */
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Builds the activity through its full setup lifecycle. It then settles, so the filter and
     * receipt requests have answered before any assertion runs.
     */
    private ReceiptsAndTransactionsActivity launch() {
        ReceiptsAndTransactionsActivity activity = Robolectric.buildActivity(ReceiptsAndTransactionsActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Robolectric does not lay views out by itself. Measuring and laying out the list in a tall
     * box binds view holders, so findViewHolderForAdapterPosition returns a holder instead of null
     * for the rows the tests tap.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvTransaction);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        return list;
    }

    @Test
    public void everyPageOfReceiptsLoadsAndAReceiptOpensItsDetails() throws Exception {
        server = TestSupport.startApi("api/v1/user/transaction/filters.json", FILTERS, "api/v1/user/transactions.json", RECEIPTS);
        ReceiptsAndTransactionsActivity activity = launch();
        RecyclerView list = list(activity);
        // overview, header row and one receipt of each of the two pages
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 2 is the first receipt: position 0 is the overview and position 1 is the header
        // row.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiptDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("user/receipt/1", details.getStringExtra("click_path"));

        // The details screen is built from the intent the tap produced, so it receives the
        // click_path extra checked just above.
        ReceiptDetailsActivity receipt = Robolectric.buildActivity(ReceiptDetailsActivity.class, details).setup().get();
        TestSupport.settle();
        assertEquals("Centrepoint", ((TextView) receipt.findViewById(R.id.textReceiptDetailStoreName)).getText().toString());
        ViewGroup products = receipt.findViewById(R.id.receiptDetailProductContainer);
        assertEquals("Shirt", ((TextView) products.getChildAt(0).findViewById(R.id.textProductName)).getText().toString());
        // The screen is expected to show three product rows, with the first one named as asserted
        // above.
        assertEquals(3, products.getChildCount());
    }

    @Test
    public void theDateRangeAndTheBrandFilterReloadTheReceipts() throws Exception {
        server = TestSupport.startApi("api/v1/user/transaction/filters.json", FILTERS, "api/v1/user/transactions.json", RECEIPTS);
        ReceiptsAndTransactionsActivity activity = launch();
        // The presenter is a private field, so it is read by reflection to check the filter ids it
        // holds.
        ReceiptsAndTransactionsPresenter presenter = ReflectionHelpers.getField(activity, "presenter");
        // Before any selection, the duration is the first entry of the filter list, id 1.
        assertEquals(Integer.valueOf(1), presenter.getDurationId());

        ((Spinner) activity.findViewById(R.id.spinnerDateRange)).setSelection(1);
        TestSupport.settle();
        assertEquals(Integer.valueOf(3), presenter.getDurationId());
        // The reload answers with the same body, so the list again holds 4 items.
        assertEquals(4, list(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.tvSearchableBrands).performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BrandSearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("FROMRECEIPTS", false));
        // Simulates the brand search returning a result. The brand id comes back as the string
        // "12".
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("SelectedBrandID", "12").putExtra("SelectedBrand", "Babyshop"));
        TestSupport.settle();
        assertEquals("Babyshop", ((EditText) activity.findViewById(R.id.tvSearchableBrands)).getText().toString());
        // The string id "12" ends up in the presenter as the Integer 12.
        assertEquals(Integer.valueOf(12), presenter.getBrandId());
        // Choosing a brand leaves the chosen duration unchanged.
        assertEquals(Integer.valueOf(3), presenter.getDurationId());
    }

    @Test
    public void filtersWithoutBrandsLoadTheReceiptsOfAllBrands() throws Exception {
        // Removing the only brand object leaves an empty brands array. The receipts are still
        // expected to load with all 4 rows.
        server = TestSupport.startApi("api/v1/user/transaction/filters.json", FILTERS.replace("{\"id\":0,\"name\":\"All brands\"}", ""),
                "api/v1/user/transactions.json", RECEIPTS);
        ReceiptsAndTransactionsActivity activity = launch();
        assertEquals(4, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void noReceiptsShowTheNoContentState() throws Exception {
        // A body with nbPages 0 and an empty list should bring up the no-content header text
        // instead of rows.
        server = TestSupport.startApi("api/v1/user/transaction/filters.json", FILTERS,
                "api/v1/user/transactions.json", "{\"nbPages\":0,\"data\":{\"list\":[]}}");
        ReceiptsAndTransactionsActivity activity = launch();
        assertEquals(activity.getString(R.string.receipts_not_found_title),
                ((TextView) activity.findViewById(R.id.text_header)).getText().toString());
    }
}
