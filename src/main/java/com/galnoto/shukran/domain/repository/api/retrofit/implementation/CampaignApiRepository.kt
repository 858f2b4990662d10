/*
 * Forwards campaign requests to a CampaignService that createService builds once per repository
 * instance. Each method hands the service's call and the caller's ResponseWrapper to
 * RetrofitAPIHelper.enqueue and returns Unit, so callers get data only through the callback they
 * supply.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CampaignApiRepositoryContract
import com.galnoto.shukran.domain.repository.api.retrofit.service.CampaignService
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

class CampaignApiRepository : BaseAPIRepository(), CampaignApiRepositoryContract {

    private val apiService: CampaignService = createService(CampaignService::class.java)

    /**
     * The url and the numeric id both go to the service unchanged, and the response is typed as
     * CommonDetails of CommonData.
     */
    override fun getCampaignDetails(url: String, id: Int, callback: ResponseWrapper<CommonDetails<CommonData>>) {
        RetrofitAPIHelper.enqueue(apiService.getCampaignDetails(url, id), callback)
    }

    /**
     * Yields a ProgressDataModel, the same type that HomeAPIRepository.getCardProgress returns.
     */
    override fun getProgress(url: String, callback: ResponseWrapper<BaseResponseDataModel<ProgressDataModel>>) {
        RetrofitAPIHelper.enqueue(apiService.getProgress(url), callback)
    }

}
