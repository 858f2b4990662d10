/*
 * Loads the user's profile through OnBoardingAPIRepository.getProfileData. The only thing passed
 * is the caller's callback wrapped in a ResponseWrapper with id 181.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.onboarding.GetProfileInteractor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GetProfileResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository

class GetProfileInteractorImpl(private val repository: OnBoardingAPIRepository) :
    GetProfileInteractor {
    /**
     * Constant 181, the same on every call.
     */
    override fun getRequestId(): Int = 181

    override fun getProfileData(callback: InteractorCallback<BaseResponseDataModel<GetProfileResponse>>) {
        // No parameters are sent, so whatever identifies the profile is left to the repository
        // side.
        repository.getProfileData(
            ResponseWrapper(callback, requestId)
        )
    }
}
