/*
 * Fetches a list of digital advantage entries from a URL the caller supplies, via the home
 * repository. The entries come back as a BaseResponseDataListModel through a callback wrapped with
 * request id 200.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.DigitalAdvantageInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel
import com.galnoto.shukran.domain.repository.api.responsemodel.home.DigitalAdvantage
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository

/**
 * Digital advantage interactor impl.
 */
class DigitalAdvantageInteractorImpl(
    val repository: HomeAPIRepository
) : DigitalAdvantageInteractor {

    override fun getAdvantageData(
        url: String,
        callback: InteractorCallback<BaseResponseDataListModel<DigitalAdvantage>>
    ) {
        // Unlike the single-object interactors beside it, this one returns a list model.
        repository.getDigitalAdvantage(url, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 200
    }
}
