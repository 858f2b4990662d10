/*
 * Declares the campaign calls a repository must offer: a progress lookup and a paged detail
 * lookup, both keyed by a data path. Neither returns a value; each result reaches the caller only
 * through the ResponseWrapper it passes in.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

/**
 * Contract class define the API which is supported to get the Campaign data.
 * */
interface CampaignApiRepositoryContract {
    /**
     * Yields one ProgressDataModel, the same type HomeAPIRepositoryContract.getCardProgress
     * returns.
     */
    fun getProgress(dataPath:String,responseWrapper: ResponseWrapper<BaseResponseDataModel<ProgressDataModel>>)
    /**
     * page selects the page of detail content for dataPath.
     */
    fun getCampaignDetails(dataPath:String,page:Int, responseWrapper: ResponseWrapper<CommonDetails<CommonData>>)
}
