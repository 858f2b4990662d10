/*
 * Fetches one page of badges for a carousel by passing the caller's path straight to the home
 * repository. The callback is wrapped together with this interactor's fixed request id, and the
 * paginated result comes back through that wrapper.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.BadgesCarouselInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.BadgeModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository

class BadgesCarouselInteractorImpl(
    private val mRepository: HomeAPIRepository
) : BadgesCarouselInteractor {

    override fun getData(
        path: String,
        callback: InteractorCallback<PaginatedResponseModel<BadgeModel>>
    ) {
        // This BadgeModel comes from the accounts package, not the badges package that
        // BadgesListInteractorImpl uses.
        mRepository.getBadges(path, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        // Constant, so every carousel request carries the same id.
        return 168
    }
}
