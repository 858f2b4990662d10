/*
 * Contract for loading badges page by page; the result comes back through an InteractorCallback,
 * not as a return value.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.badges.BadgeModel

interface BadgesInteractor : BaseInteractorImpl {
    /**
     * page selects the page to request, and the callback is typed with a paginated BadgeModel
     * result.
     */
    fun getBadgesList(page: Int, callback: InteractorCallback<PaginatedResponseModel<BadgeModel>>)
}
