/*
 * Fetches component content for a url through a ComponentsService built once when the repository
 * is created. It passes the service call and the caller's ResponseWrapper to
 * RetrofitAPIHelper.enqueue.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ComponentsApiRepositoryContract
import com.galnoto.shukran.domain.repository.api.retrofit.service.ComponentsService

class ComponentsAPIRepository : BaseAPIRepository(), ComponentsApiRepositoryContract {

    private var apiService: ComponentsService = createService(ComponentsService::class.java)
    /**
     * Returns nothing. The url goes to the service as given, and the CommonDetails result reaches
     * the caller only through responseWrapper.
     */
    override fun getComponents(url:String,responseWrapper: ResponseWrapper<CommonDetails<CommonData>>) {
        val observable = apiService.getComponents(url)
        RetrofitAPIHelper.enqueue(observable, responseWrapper)
    }
}
