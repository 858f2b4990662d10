/*
 * Verifies a login OTP by passing the Otp object to the onboarding repository contract. The
 * caller's callback is wrapped in a ResponseWrapper tagged with this interactor's request id.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.VerifyLoginWithOtpInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract

class VerifyLoginWithOtpInteractorImpl(private val repository: OnBoardingAPIRepositoryContract) : VerifyLoginWithOtpInteractor {
    /**
     * Constant 128; none of the other interactors in this package group return the same number.
     */
    override fun getRequestId(): Int = 128

    override fun verifyLoginWithOtp(otp: Otp, callback: InteractorCallback<BaseResponseDataModel<UserInfo>>) {
        // The Otp value goes on as given, and a successful answer is expected as a
        // BaseResponseDataModel of UserInfo.
        repository.verifyLoginWithOtp(otp, ResponseWrapper(callback, requestId))
    }
}
