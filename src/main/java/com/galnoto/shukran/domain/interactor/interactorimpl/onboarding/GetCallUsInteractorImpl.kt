/*
 * Fetches the call-us number through the onboarding repository contract. The method takes no
 * input; it only wraps the callback in a ResponseWrapper carrying id 179.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.onboarding.GetCallUsInteractor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CallUsResponse
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract

class GetCallUsInteractorImpl(private val repository: OnBoardingAPIRepositoryContract) :
    GetCallUsInteractor {
    /**
     * Constant 179, used for every getCallUsNumber call.
     */
    override fun getRequestId(): Int = 179

    override fun getCallUsNumber(callback: InteractorCallback<BaseResponseDataModel<CallUsResponse>>) {
        // Nothing but the wrapped callback is sent, so the repository decides on its own what to
        // request.
        repository.getCallUsNumber(ResponseWrapper(callback, requestId))
    }
}
