/*
 * Pairs a view that hosts dynamic components, app-bar data and error display with a presenter that
 * loads details by click path and reports load state and a share URL.
 */
package com.galnoto.shukran.modules.shukran.contract;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.BaseView;

public interface ShukranDetailsContract {
    interface View extends BaseView {
        ViewGroup getContainer();

        void onDataSet();

        void onError(int statusCode, Errors errors, int messageCode);

        void hideDynamicProgress();

        void setAppBarData(CommonData data);
    }

    interface Presenter {
        boolean isDataLoaded();
        void getDetails(String clickPath);
        String getShareURL();
    }
}
