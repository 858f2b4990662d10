/*
 * Contract for changing a member identifier: the caller sends a LookUpModel and gets a
 * LookUpResponse in BaseResponseDataModel through the callback.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel

interface ChangeIdentifierInteractor : BaseInteractorImpl {
    /**
     * Returns Unit, so callers must react to the outcome inside the callback rather than after the
     * call.
     */
    fun changeIdentifier(
        request: LookUpModel,
        callback: InteractorCallback<BaseResponseDataModel<LookUpResponse>>
    )
}
