/*
 * Reads coalition data and unlinks a coalition account, both through the promotions repository at
 * paths the caller supplies. Each call wraps its callback with the same id from getRequestId, and
 * both deliver a CoalitionModel. The wrapper's id alone therefore does not show which of the two
 * calls a response came from.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.CoalitionViewInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel
import com.galnoto.shukran.modules.commons.widgets.model.CoalitionModel

class CoalitionViewInteractorImpl(val repository: PromotionsAPIRepository) : CoalitionViewInteractor {
    override fun getData(path: String, callback: InteractorCallback<BaseResponseDataModel<CoalitionModel>>) {
        repository.getLoyaltyConverterData(path, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 190
    }

    override fun unlinkAccount(
        path: String,
        model: CoalitionVerifyRequestModel,
        callback: InteractorCallback<BaseResponseDataModel<CoalitionModel>>
    ) {
        // The unlink result uses the same CoalitionModel type as getData.
        repository.unlinkAccount(path, model, ResponseWrapper(callback, getRequestId()))
    }
}
