/*
 * Contract for a coalition view: getData loads a CoalitionModel for a path, and unlinkAccount
 * sends a CoalitionVerifyRequestModel to a path; both report a CoalitionModel in
 * BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel
import com.galnoto.shukran.modules.commons.widgets.model.CoalitionModel

interface CoalitionViewInteractor : BaseInteractorImpl {
    fun getData(path: String, callback: InteractorCallback<BaseResponseDataModel<CoalitionModel>>)
    /**
     * Shares getData's callback type, so one result handler can serve both calls.
     */
    fun unlinkAccount(
        path: String,
        request: CoalitionVerifyRequestModel,
        callback: InteractorCallback<BaseResponseDataModel<CoalitionModel>>
    )
}
