/*
 * Declares the forgot-password use case. The caller passes a ForgotPasswordRequest and later
 * receives a ForgotPasswordResponse wrapped in BaseResponseDataModel through InteractorCallback,
 * so the method itself returns nothing.
 */
package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ForgotPasswordRequest
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ForgotPasswordResponse

/**
 * Extends BaseInteractorImpl, so an implementation must also satisfy every member that interface
 * declares.
 */
interface ForgotPasswordInteractor : BaseInteractorImpl {

    /**
     * Request for forgot password
     *
     * @param request - ForgotPasswordRequest
     * @param callback - InteractorCallback<BaseResponseDataModel<ForgotPasswordResponse>>
     */
    fun forgotPassword(request: ForgotPasswordRequest, callback: InteractorCallback<BaseResponseDataModel<ForgotPasswordResponse>>)
}
