/*
 * Same shape as ShukranPayCardContract, except that the view's setCardDetails receives a
 * ShukranPayCardDetailModel instead of a card section. The skeleton data is untyped, and
 * refreshCard is the presenter's refresh request.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardDetailModel;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface ShukranPayCardDetailContract {
    interface View extends BaseView {
        void setCardDetails(BaseResponseDataModel<ShukranPayCardDetailModel> data);
        void onError(int errorCode, Errors errors, int requestType);
    }

    interface Presenter extends ScopedPresenter {
        void setSkeletonData(CommonComponentData data);
        void refreshCard();
    }
}
