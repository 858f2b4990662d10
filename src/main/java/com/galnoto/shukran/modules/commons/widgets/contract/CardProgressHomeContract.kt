/*
 * Connects the home progress card's view and presenter. The presenter takes skeleton component
 * data and can refresh the card on demand. Each load ends with the view receiving either a wrapped
 * progress result or an error.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

interface CardProgressHomeContract {
    interface View : BaseView {
        /**
         * The wrapped response may be null, so implementations must handle a missing result.
         */
        fun setCardDetails(it: BaseResponseDataModel<ProgressDataModel>?)
        fun onError(
            errorCode: Int,
            error: Errors?,
            requestCode: Int
        )
    }

    interface Presenter : ScopedPresenter {
        /**
         * Unlike the sibling progress contracts, this parameter is non-null.
         */
        fun setSkeletonData(data: CommonComponentData<*>)
        fun refreshCard()
    }
}
