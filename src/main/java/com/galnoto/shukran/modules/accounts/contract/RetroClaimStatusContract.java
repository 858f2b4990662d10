/*
 * Declares a paged claim history. The presenter fetches history, counts and binds rows through
 * ClaimStatusRowItemContract, loads more pages and reports when all items are loaded. The view
 * refreshes with setClaimsData and maps a claim_date String to another String.
 */
package com.galnoto.shukran.modules.accounts.contract;

import android.content.Context;

import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface RetroClaimStatusContract {

    interface View extends ViewStateContract {
        void setClaimsData();

        /**
         * The view does the date-to-text mapping, so the presenter can use it through this view
         * when binding rows.
         */
        String getClaimDateString(String claim_date);

        Context getViewContext();
    }

    interface Presenter extends ScopedPresenter {
        void getClaimHistory();

        boolean isDataLoaded();

        void bindStatusItemViewHolder(ClaimStatusRowItemContract viewHolder, int position);

        int getClaimHistoryCount();

        void onLoadMore();

        boolean getHadLoadedAllItems();
    }
}
