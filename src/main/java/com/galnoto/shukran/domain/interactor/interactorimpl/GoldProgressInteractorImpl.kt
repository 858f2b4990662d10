/*
 * Loads gold progress data for a URL by delegating to the accounts repository, and the result
 * comes back through the supplied callback wrapped with the fixed request id 172.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.GoldProgressInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

class GoldProgressInteractorImpl(private val mRepository: AccountsRepository) :
    GoldProgressInteractor {

    override fun getRequestId(): Int = 172

    override fun getGoldProgress(url: String, callback: InteractorCallback<BaseResponseDataModel<ProgressDataModel>>) {
        // The callback is typed for ProgressDataModel inside a BaseResponseDataModel envelope.
        mRepository.getGoldProgress(url, ResponseWrapper(callback, requestId))
    }
}
