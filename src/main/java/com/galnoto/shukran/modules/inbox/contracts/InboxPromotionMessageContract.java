/*
 * Links a promotional message screen with its presenter. The presenter loads a message from a URL
 * and marks it read, and the view fills a container or reports that there is nothing to load.
 */
package com.galnoto.shukran.modules.inbox.contracts;

import android.view.ViewGroup;

import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

/**
 * Promotional inbox message built from server components.
 */
public interface InboxPromotionMessageContract {

    interface View extends ViewStateContract {
        ViewGroup getContainer();

        void setInboxMessage();

        void onNothingToLoad(int message, String errorDetails, int tag);
    }

    interface Presenter extends ScopedPresenter {
        /**
         * url is the request path of the message to load.
         */
        void getInboxMessage(String url);

        boolean isDataLoaded();

        void postReadStatus();
    }
}
