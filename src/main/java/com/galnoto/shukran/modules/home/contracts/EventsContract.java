/*
 * Contract for the paged events list. The presenter owns the event rows, serving the count and
 * binding each row through EventsRowContract. It also handles refresh, load-more with retry,
 * clicks and scroll impressions. The view receives the event list to display.
 */
package com.galnoto.shukran.modules.home.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;
import com.galnoto.shukran.modules.commons.widgets.ImpressionsObserver;

import java.util.List;

public interface EventsContract {

    interface Presenter extends ScopedPresenter, ImpressionsObserver.OnUserScrolledItem {

        void onEventsClick(int position);
        int getEventsRowCount();
        /**
         * The flag separates the first page load from later fetches.
         */
        void getEvents(boolean isInitialCall);
        /**
         * Fills the given row view with the event at this position; position is expected to be
         * below getEventsRowCount.
         */
        void onBindEventsRowView(EventsRowContract holder, int position);
        void setSkeletonData(CommonComponentData data);
        void onRefresh();
        void onLoadMore(boolean isRetry);
        @Override
        void onUserScrolled(int startIndex, int endIndex);
        boolean getHadLoadedAllItems();
        boolean isDataLoaded();
    }

    interface View extends ViewStateContract {
        void setEventsData(List<EventItem> eventItemList);
        Context getContext();
    }
}
