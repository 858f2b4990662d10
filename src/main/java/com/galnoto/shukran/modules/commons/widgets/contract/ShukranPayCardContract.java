/*
 * View and presenter contract for a pay card. The presenter takes untyped skeleton data and can be
 * asked to refreshCard. The view receives the ShukranPayCardSection wrapped in
 * BaseResponseDataModel, or an error with its code, its Errors body and the request type.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardSection;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface ShukranPayCardContract {
    interface View extends BaseView {
        void setCardDetails(BaseResponseDataModel<ShukranPayCardSection> data);
        void onError(int errorCode, Errors errors, int requestType);
    }

    interface Presenter extends ScopedPresenter {
        void setSkeletonData(CommonComponentData data);

        void refreshCard();
    }
}
