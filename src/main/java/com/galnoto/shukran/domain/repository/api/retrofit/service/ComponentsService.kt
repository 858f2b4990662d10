/*
 * Retrofit interface with one GET that fetches component data from a URL supplied by the caller.
 * The response has the same CommonDetails<CommonData> shape as CampaignService.getCampaignDetails
 * and PromotionsService.getDetails.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ComponentsService {


    @GET
    fun getComponents(
        @Url url: String
    ): Call<CommonDetails<CommonData>>

}
