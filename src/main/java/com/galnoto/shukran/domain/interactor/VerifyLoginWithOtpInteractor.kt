/*
 * Declares the check of a login one-time code, which reports its outcome through a callback and
 * not as a return value.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo

interface VerifyLoginWithOtpInteractor : BaseInteractorImpl {
    /**
     * Implementers take an Otp and answer through callback with UserInfo wrapped in a base
     * response model.
     */
    fun verifyLoginWithOtp(otp: Otp, callback: InteractorCallback<BaseResponseDataModel<UserInfo>>)
}
