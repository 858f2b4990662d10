/*
 * Links the message screen of one thread with its presenter. The presenter owns the paged
 * messages, and the view reads counts and binds rows through it.
 */
package com.galnoto.shukran.modules.inbox.contracts;

import android.content.Context;

import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

/**
 * Messages of one inbox thread.
 */
public interface InboxMessageContract {

    interface View extends ViewStateContract {
        Context getContext();

        void setInboxMessage();

        void refreshAdapter();
    }

    interface Presenter extends ScopedPresenter {
        void postReadStatus();

        void onLoadMore();

        void onRefresh();

        boolean isDataLoaded();

        boolean getHadLoadedAllItems();

        /**
         * Index of the last loaded row, or 0 when nothing is loaded.
         */
        int getLastItemPosition();

        String getThreadId();

        int getInboxMessageRowCount();

        /**
         * position must be below getInboxMessageRowCount.
         */
        void onBindInboxMessageRowView(InboxMessageRowContract inboxMessageRowContract, int position);
    }
}
