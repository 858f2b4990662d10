/*
 * Loads the details of one badge from a URL the caller supplies, passing that URL unchanged to the
 * badges repository contract. The caller's callback is wrapped with request id 170 before the
 * repository sees it, and the CommonDetails result returns through that wrapper.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.BadgesDetailsInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BadgesApiRepositoryContract

/**
 * Badges details interactor impl.
 */
class BadgesDetailsInteractorImpl(private val repository: BadgesApiRepositoryContract) :
    BadgesDetailsInteractor {

    override fun getBadgesDetails(
        url: String,
        callback: InteractorCallback<CommonDetails<CommonData>>
    ) {
        // The url is forwarded without any check or change.
        repository.getBadgeDetails(url, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 170
    }
}
