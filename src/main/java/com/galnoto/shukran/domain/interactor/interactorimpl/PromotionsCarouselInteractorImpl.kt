/*
 * Requests promotions carousel items for a path from the home API repository and returns a
 * paginated list of CommonItem through the callback. The class stores no state beyond the
 * repository, and each call is tagged with request id 188.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.PromotionCarouselInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository

class PromotionsCarouselInteractorImpl(private val mRepository: HomeAPIRepository) :
    PromotionCarouselInteractor {

    override fun getRequestId(): Int = 188

    override fun getData(
        path: String, callback: InteractorCallback<PaginatedResponseModel<CommonItem>>,
    ) {
        mRepository.getPromotions(path, ResponseWrapper(callback, requestId))
    }
}
