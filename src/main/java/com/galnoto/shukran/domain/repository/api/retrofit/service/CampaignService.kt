/*
 * Retrofit interface for campaign data. Each method takes a URL built by the caller through @Url,
 * which Retrofit uses in place of a fixed relative path. Each method returns an unexecuted Call
 * that the caller must enqueue or execute.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface CampaignService {


    /**
     * has-location is sent as an HTTP header carrying whatever Int the caller passes.
     * PromotionsService.getDetails uses the same header.
     */
    @GET
    fun getCampaignDetails(
        @Url url: String,
        @Header("has-location") hasLocation : Int
    ): Call<CommonDetails<CommonData>>

    /**
     * Adds an Accept header allowing any media type, for this request only.
     */
    @Headers("Accept: */*")
    @GET
    fun getProgress(
        @Url url: String
    ): Call<BaseResponseDataModel<ProgressDataModel>>
}
