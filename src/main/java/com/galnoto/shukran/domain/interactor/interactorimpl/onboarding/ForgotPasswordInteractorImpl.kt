/*
 * Starts a forgot-password request by passing the ForgotPasswordRequest to the onboarding
 * repository contract. The caller's callback is wrapped in a ResponseWrapper carrying request id
 * 122. The answer arrives through that wrapper as a BaseResponseDataModel of
 * ForgotPasswordResponse.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.onboarding.ForgotPasswordInteractor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ForgotPasswordRequest
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ForgotPasswordResponse
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract

class ForgotPasswordInteractorImpl(private val repository: OnBoardingAPIRepositoryContract) :
    ForgotPasswordInteractor {
    /**
     * Constant 122, returned on every call.
     */
    override fun getRequestId(): Int = 122

    override fun forgotPassword(
        request: ForgotPasswordRequest,
        callback: InteractorCallback<BaseResponseDataModel<ForgotPasswordResponse>>
    ) {
        // The request object is forwarded as is; this method does no validation or transformation.
        repository.forgotPassword(
            request,
            ResponseWrapper(callback, requestId)
        )
    }
}
