/*
 * Defines how the Shukran Pay details screen and its presenter work together: the presenter
 * fetches card details by id, builds component views into the container the View supplies, then
 * lets the screen ask for the share URL and whether data has loaded.
 */
package com.galnoto.shukran.modules.shukranpay.shukran.contract;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.modules.commons.base.BaseView;

public interface ShukranPayDetailsContract {

    interface View extends BaseView {

        void onError(int errorType, Errors errors, int screenType);

        /**
         * The presenter appends one component view per recognised item to this container;
         * returning null makes it skip rendering entirely.
         */
        ViewGroup getContainer();

        void setAppBarData(CommonData data);

        void onDataSet();

        void hideDynamicProgress();

        void setMenuTitle(String menu);

        void setAboutData(ShukranCardDetailModel data);

    }

    interface Presenter {

        void getDetails(String id);

        String getShareURL();

        boolean isDataLoaded();

    }
}
