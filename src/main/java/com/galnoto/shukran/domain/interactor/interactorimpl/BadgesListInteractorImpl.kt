/*
 * Requests one page of the badges list by page number through the badges repository contract. The
 * callback is wrapped with this class's request id, and the paginated result returns through it
 * later.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.BadgesInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.badges.BadgeModel
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BadgesApiRepositoryContract

/**
 * Badges list interactor impl.
 */
class BadgesListInteractorImpl(
    private val repository: BadgesApiRepositoryContract
) : BadgesInteractor {

    override fun getBadgesList(page: Int, callback: InteractorCallback<PaginatedResponseModel<BadgeModel>>) {
        // The page number is forwarded without any range check here.
        repository.getBadgesList(page, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 169
    }
}
