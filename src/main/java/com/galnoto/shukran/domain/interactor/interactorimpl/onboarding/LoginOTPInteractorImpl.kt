/*
 * Requests an OTP for login by passing a TempTokenModel to OnBoardingAPIRepository. The callback
 * is wrapped with id 177. The repository arrives as a constructor parameter and is stored in
 * mRepository by the init block, which runs during construction before loginWithOTP can be called.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.onboarding.LoginOTPIntreactor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GenerateOtpResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel

class LoginOTPInteractorImpl(onBoardingAPIRepository: OnBoardingAPIRepository) : LoginOTPIntreactor {
    /**
     * Constant 177.
     */
    override fun getRequestId(): Int = 177
    /**
     * Set once in init and never reassigned.
     */
    private val mRepository: OnBoardingAPIRepository
    init {
        mRepository = onBoardingAPIRepository
    }

    override fun loginWithOTP(tempToken: TempTokenModel, callback: InteractorCallback<BaseResponseDataModel<GenerateOtpResponse>>) {
        // The result is expected as a BaseResponseDataModel of GenerateOtpResponse.
        mRepository.loginWithOTP(tempToken, ResponseWrapper(callback, requestId))
    }

}
