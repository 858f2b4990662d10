/*
 * Contract for the coupon details screen. The presenter fetches a coupon by URI and screen type
 * and reports whether data has loaded. The view provides the container and app bar data, then gets
 * onDataSet on success or onError with the request and error codes.
 */
package com.galnoto.shukran.modules.home.contracts;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.BaseView;

public interface CouponDetailsContract {
    interface View extends  BaseView{

        void onDataSet();

        ViewGroup getContainer();
        void setAppBarData(CommonData data);
        void onError(int requestCode, Errors errors, int errorCode);

    }

    interface Presenter{
        void getCouponDetail(String uri, int screenType);
        boolean isDataLoaded();
    }
}
