/*
 * Pairs a presenter that loads details by an event id and gives back a share URL with a view that
 * takes app-bar data, offers a container group, and is told when data is set or a request fails.
 */
package com.galnoto.shukran.modules.offers.contracts;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.BaseView;

public interface DetailsContract {
    interface Presenter {

        void getDetails(String eventId);
        boolean isDataLoaded();
        String getShareURL();
    }

    interface View extends BaseView{

        void setAppBarData(CommonData commonData);

        ViewGroup getContainer();

        void onDataSet();

        void onError(int requestIdentifier, Errors error,
                     int errorType);

    }
}
