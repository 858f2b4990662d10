/*
 * Fetches card progress data from a URL the caller supplies, using the home repository contract.
 * The callback is wrapped with request id 199 and later receives a ProgressDataModel inside a base
 * response model.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.CardProgressHomeInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

/**
 * Card progress home interactor impl.
 */
class CardProgressHomeInteractorImpl(
    private val repository: HomeAPIRepositoryContract
) : CardProgressHomeInteractor {

    override fun getCardProgress(
        url: String,
        callback: InteractorCallback<BaseResponseDataModel<ProgressDataModel>>
    ) {
        // This class depends on the contract interface, so any HomeAPIRepositoryContract
        // implementation can be supplied.
        repository.getCardProgress(url, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 199
    }
}
