/*
 * Declares a paged, refreshable programme list shown as badge rows. The presenter fetches badges,
 * counts and binds rows through BadgesRowContract, and handles clicks by position. It also loads
 * more with a refreshing flag, refreshes, and reports when all items are loaded. The view receives
 * the programme data as an ArrayList.
 */
package com.galnoto.shukran.modules.accounts.contract;

import android.content.Context;

import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;
import com.galnoto.shukran.modules.home.contracts.BadgesRowContract;

import java.util.ArrayList;

public interface ShukranProgrammesContract {

    interface View extends ViewStateContract{
        void setProgrammesData(ArrayList profileProgrammesDatasingle);
        Context getContext();
    }

    interface Presenter extends ScopedPresenter {
        void getShukranBadges();
        int getBadgesCount();
        void onBindBadgeRow(BadgesRowContract rowView, int index);
        boolean isDataLoaded();
        void onProgrammeClicked(int position);
        void onLoadMore(boolean isRefreshing);
        boolean getHadLoadedAllItems();
        void onRefresh();
    }
}
