/*
 * Fetches home icon data by passing a path and POST parameters unchanged to the home API
 * repository, with results coming back paginated through the callback. The repository is a public
 * constructor property, so callers can reach it directly as well as through getData.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.HomeIconsInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.HomeIconResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel

class HomeIconsInteractorImpl(val repository: HomeAPIRepository) : HomeIconsInteractor {
    override fun getRequestId(): Int = 198

    override fun getData(
        path: String, postParamsModel: PostParamsModel,
        callback: InteractorCallback<PaginatedResponseModel<HomeIconResponseModel>>
    ) {
        repository.getHomeIcons(path, postParamsModel, ResponseWrapper(callback, requestId))
    }
}
