/*
 * Declares the OTP login step. A TempTokenModel goes in and a GenerateOtpResponse wrapped in
 * BaseResponseDataModel comes back through InteractorCallback, so callers react in the callback,
 * not on return.
 */
package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GenerateOtpResponse
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel

/**
 * Shares its request type with GetOneTimeAccessInteractor; only the response type differs between
 * the two.
 */
interface LoginOTPIntreactor : BaseInteractorImpl {

    /**
     * To login with OTP
     *
     * @param request                   - TempTokenModel
     * @param callback                  - InteractorCallback<BaseResponseDataModel<GenerateOtpResponse>>
     */
    fun loginWithOTP(request: TempTokenModel, callback: InteractorCallback<BaseResponseDataModel<GenerateOtpResponse>>)
}
