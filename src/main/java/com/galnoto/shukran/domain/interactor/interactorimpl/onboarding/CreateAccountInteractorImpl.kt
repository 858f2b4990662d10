/*
 * Creates an account from a LookUpModel through OnBoardingAPIRepository. The callback is wrapped
 * with request id 178.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.onboarding.CreateAccountInteractor
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel

class CreateAccountInteractorImpl(private val repository: OnBoardingAPIRepository) :
    CreateAccountInteractor {
    override fun getRequestId(): Int = 178

    /**
     * The callback is typed InteractorCallback<*>, so any result type is accepted here. Matching
     * it to what the repository delivers is up to the caller.
     */
    override fun createAccount(
        lookupModel: LookUpModel,
        callback: InteractorCallback<*>
    ) {
        // The wrapper carries the id so the result can be routed back to this callback.
        repository.createAccount(lookupModel, ResponseWrapper(callback, requestId))
    }

}
