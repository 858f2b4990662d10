package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel

interface CreateAccountInteractor : BaseInteractorImpl {

    /**
     * Request for creating an account
     *
     * @param request - LookUpModel
     * @param callback - InteractorCallback
     */
    fun createAccount(request: LookUpModel, callback: InteractorCallback<*>)
}
