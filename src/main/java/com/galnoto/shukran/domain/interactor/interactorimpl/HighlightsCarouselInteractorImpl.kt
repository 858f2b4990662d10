/*
 * Requests highlights carousel content from the home API repository for a given path and delivers
 * a paginated response to the caller's callback. Each call builds a new ResponseWrapper pairing
 * that callback with request id 201, and nothing is kept between calls.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.HighlightsCarouselInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.home.HighlightsResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository

class HighlightsCarouselInteractorImpl(private val mRepository: HomeAPIRepository) :
    HighlightsCarouselInteractor {

    override fun getRequestId(): Int = 201

    override fun getData(
        path: String, callback: InteractorCallback<PaginatedResponseModel<HighlightsResponseModel>>,
    ) {
        mRepository.getHighlights(path, ResponseWrapper(callback, requestId))
    }
}
