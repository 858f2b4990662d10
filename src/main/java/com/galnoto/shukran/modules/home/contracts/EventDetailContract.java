/*
 * Contract for the event detail screen. The presenter loads an event by URI and exposes its loaded
 * state and share URL. The view fills the app bar and container and is told through onDataSet.
 */
package com.galnoto.shukran.modules.home.contracts;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface EventDetailContract {
    interface View extends ViewStateContract{

        void onDataSet();

        ViewGroup getContainer();
        void setAppBarData(CommonData data);

    }

    interface Presenter{
        void getEventDetail(String uri);
        boolean isDataLoaded();
        String getShareURL();
    }
}
