/*
 * View and presenter contract for a points-detail component. The presenter takes skeleton data of
 * CommonData and an amount given as a string. The view receives a list of ShukranPoints in a
 * BaseResponseDataListModel, or an error.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface HowManyShukranDetailsContract {
    interface  View extends BaseView {
        void onShukranCalculatedValues(BaseResponseDataListModel<ShukranPoints> data);
        /**
         * Unlike most contracts here, the error arrives as a String rather than an Errors object.
         */
        void onError(int errorCode, String error, int requestType);
        Context getContext();
    }

    interface  Presenter extends ScopedPresenter{
        void setSkeletonData(CommonComponentData<CommonData> skeletonData);
        void getShukranCalculatedValues(String amount);
    }
}
