/*
 * Declares the user lookup call. A LookUpModel request is sent, and a LookUpResponse wrapped in
 * BaseResponseDataModel is delivered to the callback, since the method returns nothing.
 */
package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel

/**
 * Extends BaseInteractorImpl, so implementations must satisfy that interface as well.
 */
interface LookUpInteractor : BaseInteractorImpl {

    /**
     * To look up the user
     *
     * @param request  -LookUpModel
     * @param callback  -InteractorCallback<BaseResponseDataModel<LookUpResponse>>
     */
    fun lookUp(request: LookUpModel, callback: InteractorCallback<BaseResponseDataModel<LookUpResponse>>)
}
