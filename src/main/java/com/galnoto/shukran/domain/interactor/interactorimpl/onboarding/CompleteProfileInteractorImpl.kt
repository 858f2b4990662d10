/*
 * Submits a completed profile by handing the request object to
 * OnBoardingAPIRepository.submitCompleteProfileData. The callback is wrapped in a ResponseWrapper
 * with this interactor's id. The request and the expected response data share the type
 * CompleteProfileRequestResponse.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.interactor.onboarding.CompleteProfileInteractor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CompleteProfileRequestResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository

class CompleteProfileInteractorImpl(private val repository: OnBoardingAPIRepository) : CompleteProfileInteractor,
    BaseInteractorImpl {
    /**
     * Constant 182; each call to submitProfile is tagged with it.
     */
    override fun getRequestId(): Int = 182
    override fun submitProfile(request: CompleteProfileRequestResponse, callback: InteractorCallback<BaseResponseDataModel<CompleteProfileRequestResponse>>) {
        // The same CompleteProfileRequestResponse type is both what is sent and what the callback
        // receives inside BaseResponseDataModel. A change to that model affects both directions.
        repository.submitCompleteProfileData(
            request,
            ResponseWrapper(
                callback,
                requestId
            )
        )
    }
}
