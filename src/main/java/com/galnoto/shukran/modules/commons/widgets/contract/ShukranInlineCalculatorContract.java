/*
 * View and presenter contract for the inline points calculator. The presenter takes skeleton data
 * and an amount string. The view receives the computed ShukranPoints list through
 * onCalculationSuccess, or an error with its code, its Errors body and the request type.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import android.content.Context;
import android.widget.LinearLayout;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface ShukranInlineCalculatorContract {

    interface View extends BaseView {
        void onCalculationSuccess(BaseResponseDataListModel<ShukranPoints> data);
        void onError(int errorCode, Errors error, int requestType);
        Context getContext();
        /**
         * Gives the presenter access to the view's LinearLayout container.
         */
        LinearLayout getContainer();
    }

    interface Presenter extends ScopedPresenter {
        void calculateShukranPoints(String amount);

        void setSkeletonData(CommonComponentData<CommonData> data);
    }
}
