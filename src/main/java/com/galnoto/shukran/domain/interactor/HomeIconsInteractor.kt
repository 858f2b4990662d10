/*
 * Contract for loading home icons from a dataPath with extra PostParamsModel parameters; the
 * callback receives a paginated list of HomeIconResponseModel.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.HomeIconResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel

interface HomeIconsInteractor : BaseInteractorImpl {
    /**
     * dataPath and postParams are both required and non-nullable on every call.
     */
    fun getData(dataPath: String, postParams: PostParamsModel, callback: InteractorCallback<PaginatedResponseModel<HomeIconResponseModel>>)
}
