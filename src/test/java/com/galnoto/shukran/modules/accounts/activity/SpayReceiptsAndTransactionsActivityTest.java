/*
 * Robolectric test for the wallet transaction history. It serves a filter body and one page
 * holding a credit and a debit, waits for the list to fill, and checks that each row's amount is
 * prefixed by the transaction's direction.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SpayReceiptsAndTransactionsActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    @Test
    public void walletHistoryShowsCreditsAndDebits() throws Exception {
        // The wallet screen reads its own filter and transaction paths, separate from the receipts
        // endpoints. The second transaction has an empty expiry date.
        server = TestSupport.startApi("api/v1/user/transaction/shukran-pay-filters.json",
                "{\"data\":{\"brands\":[{\"id\":0,\"name\":\"All\"}],\"duration\":[{\"id\":1,\"name\":\"Last month\"}]}}",
                "api/v1/user/shukran-pay-transactions.json", "{\"nbPages\":1,\"data\":{\"transactions\":["
                        + "{\"concept\":\"Voucher\",\"transaction_type\":\"Top up\",\"amount\":50.0,\"currency\":\"AED\",\"status\":\"CREDIT\",\"expiry_date\":\"2027-01-01\",\"transaction_date\":\"2026-01-01\"},"
                        + "{\"concept\":\"Max\",\"transaction_type\":\"Purchase\",\"amount\":20.0,\"currency\":\"AED\",\"status\":\"DEBIT\",\"expiry_date\":\"\",\"transaction_date\":\"2026-01-02\"}]}}");
        SpayReceiptsAndTransactionsActivity activity = Robolectric.buildActivity(SpayReceiptsAndTransactionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvTransaction);
        // The list fills after setup without a fixed number of steps. This polls up to 20 settles
        // and stops as soon as two rows exist. If they never appear, the count assertion below
        // fails.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 2; i++) TestSupport.settle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        // A CREDIT status renders as "+ " followed by currency and amount, so 50.0 becomes "+ AED
        // 50.0".
        assertEquals("+ AED 50.0", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textAmount)).getText().toString());
        // A DEBIT status renders with a "- " prefix, so 20.0 becomes "- AED 20.0".
        assertEquals("- AED 20.0", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textAmount)).getText().toString());
    }
}
