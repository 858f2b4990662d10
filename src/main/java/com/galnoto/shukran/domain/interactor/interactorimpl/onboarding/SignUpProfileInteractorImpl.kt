/*
 * Signs a user up by handing a SignUpRequestResponse to OnBoardingAPIRepository.signUp. The
 * callback is wrapped in a ResponseWrapper with id 127. As in CompleteProfileInteractorImpl, one
 * model type serves as both the request and the response data.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.interactor.onboarding.SignUpProfileInteractor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.SignUpRequestResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository

class SignUpProfileInteractorImpl(private val repository: OnBoardingAPIRepository) : SignUpProfileInteractor,
    BaseInteractorImpl {
    /**
     * Constant 127, used for every signUp call.
     */
    override fun getRequestId(): Int = 127

    override fun signUp(
        request: SignUpRequestResponse,
        callback: InteractorCallback<BaseResponseDataModel<SignUpRequestResponse>>
    ) {
        // The request object is passed through as given, and the callback receives a
        // BaseResponseDataModel of the same SignUpRequestResponse type.
        repository.signUp(request,
            ResponseWrapper(
                callback,
                requestId
            )
        )
    }

}
