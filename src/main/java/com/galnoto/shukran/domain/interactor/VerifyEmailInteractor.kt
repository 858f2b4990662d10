/*
 * Contract for verifying an email from a VerifyEmailModel request.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyEmailModel

interface VerifyEmailInteractor : BaseInteractorImpl {
    /**
     * The callback is star-projected, so any InteractorCallback is accepted and no result type is
     * fixed.
     */
    fun verifyEmail(request: VerifyEmailModel, callback: InteractorCallback<*>)
}
