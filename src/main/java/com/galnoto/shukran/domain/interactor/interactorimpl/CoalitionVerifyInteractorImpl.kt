/*
 * Sends a coalition verification request by posting a request model to a path the caller supplies,
 * through the promotions repository. The callback is wrapped under request id 191 and receives a
 * CoalitionVerifyResponseModel.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.CoalitionVerifyInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel

/**
 * repository is a public val, so callers can read it but cannot replace it.
 */
class CoalitionVerifyInteractorImpl(val repository: PromotionsAPIRepository) :
    CoalitionVerifyInteractor {
    override fun getRequestId(): Int {
        return 191
    }

    override fun verifyNumber(
        path: String, model: CoalitionVerifyRequestModel,
        callback: InteractorCallback<BaseResponseDataModel<CoalitionVerifyResponseModel>>
    ) {
        // path and model are forwarded exactly as given.
        repository.verifyNumber(path, model, ResponseWrapper(callback, getRequestId()))
    }

}
