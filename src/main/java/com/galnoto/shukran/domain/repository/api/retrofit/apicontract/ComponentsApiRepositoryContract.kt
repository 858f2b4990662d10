package com.galnoto.shukran.domain.repository.api.retrofit.apicontract

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails

/*
 * Contract class define the API which is supported to get the Components data.
 * */
interface ComponentsApiRepositoryContract {
    fun getComponents(dataPath:String,responseWrapper: ResponseWrapper<CommonDetails<CommonData>>)
}
