/*
 * Pairs a promotions presenter and view: the presenter is asked for details by URL and reports
 * load status and a share URL, while the view receives onDataSet, onError or app-bar data and
 * exposes its container.
 */
package com.galnoto.shukran.modules.promotions.contract;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.BaseView;

public interface PromotionsContract {
    interface Presenter {
        void getDetails(String showURL);
        boolean isDataLoaded();
        String getShareURL();
    }

    interface View extends BaseView {
        void onDataSet();
        void onError(int requestCode, Errors errors, int responseCode);
        void setAppBarData(CommonData commonData);
        ViewGroup getContainer();
    }
}
