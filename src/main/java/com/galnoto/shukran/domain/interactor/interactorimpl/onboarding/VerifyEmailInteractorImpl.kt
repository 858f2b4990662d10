/*
 * Verifies an email by passing a VerifyEmailModel to OnBoardingAPIRepository. The caller's
 * callback is wrapped in a ResponseWrapper carrying id 184.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.VerifyEmailInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyEmailModel

class VerifyEmailInteractorImpl(private val repository: OnBoardingAPIRepository) :
    VerifyEmailInteractor {
    /**
     * Constant 184.
     */
    override fun getRequestId(): Int = 184

    /**
     * The callback is InteractorCallback<*>, so no result type is enforced here. The caller must
     * supply one that fits what the repository returns.
     */
    override fun verifyEmail(verifyEmailModel: VerifyEmailModel, callback: InteractorCallback<*>) {
        repository.verifyEmail(verifyEmailModel, ResponseWrapper(callback, requestId))

    }
}
