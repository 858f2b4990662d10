/*
 * Contract for verifying a number with a coalition partner: a caller-supplied dataPath and a
 * CoalitionVerifyRequestModel go in, and a CoalitionVerifyResponseModel in BaseResponseDataModel
 * comes back through the callback.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel

interface CoalitionVerifyInteractor : BaseInteractorImpl {
    /**
     * dataPath is a plain String passed next to the request body, so the caller chooses the path
     * for each verification.
     */
    fun verifyNumber(
        dataPath: String, request: CoalitionVerifyRequestModel,
        callback: InteractorCallback<BaseResponseDataModel<CoalitionVerifyResponseModel>>
    )
}
