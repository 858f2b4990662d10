/*
 * Links the inbox thread list screen with its presenter. The presenter owns the paged thread list
 * and answers queries by position, and the view is told to show data, refresh its adapter or
 * update one row.
 */
package com.galnoto.shukran.modules.inbox.contracts;

import android.content.Context;

import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

/**
 * Inbox thread list.
 */
public interface InboxContract {

    interface View extends ViewStateContract {
        Context getContext();

        void setInboxData();

        void refreshAdapter();

        /**
         * itemPosition uses the same positions as getInboxRowCount counts.
         */
        void updateIndex(int itemPosition);
    }

    interface Presenter extends ScopedPresenter {
        void fetchData(boolean ignoreCache);

        String getClickPath(int position);

        boolean getHadLoadedAllItems();

        void getInboxList();

        int getInboxRowCount();

        String getMessageType(int position);

        boolean getStatus(int position);

        String getThreadId(int position);

        String getTitle(int position);

        boolean isDataLoaded();

        /**
         * Fills the given row with the thread at position, which must be below getInboxRowCount.
         */
        void onBindInboxRowView(InboxRowContract inboxRowContract, int position);

        void onLoadMore();

        void onRefresh();

        void postReadStatus(int position);
    }
}
