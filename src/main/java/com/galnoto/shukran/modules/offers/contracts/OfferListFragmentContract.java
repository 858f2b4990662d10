/*
 * Pairs a paged offer-list presenter with a view that is told to show offer data. The presenter
 * takes an endpoint and post parameters, loads more pages and refreshes, and binds offer rows by
 * position. It also keeps a current state that can be set and read back.
 */
package com.galnoto.shukran.modules.offers.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;
import com.galnoto.shukran.modules.commons.widgets.ImpressionsObserver;

public interface OfferListFragmentContract {

    /**
     * Also extends the scroll callback from ImpressionsObserver, so the presenter itself can
     * receive scrolled-item events.
     */
    interface Presenter extends ScopedPresenter, ImpressionsObserver.OnUserScrolledItem {
        void getOffers(String endPoint, PostParamsModel postData);
        int getOfferRowCount();
        void setCategoryData(Categoryitem categoryData);
        boolean getHadLoadedAllItems();
        void onLoadMore();
        void onRefresh();
        void onOfferClick(int adapterPosition);
        void fetchData(boolean isFromPaging);
        void onBindEventsRowView(OffersRowContract row, int position);
        boolean isDataLoaded();
        void updateCacheState();
        void setCurrentState(int currentState);
        int getCurrentState();
    }

    interface View extends ViewStateContract {

        void setOfferData();
        Context getContext();

    }
}
