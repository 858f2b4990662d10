/*
 * Declares the Retrofit requests for the member card screen: a card detail request on a fixed
 * relative path, and a badge grid request whose address the caller supplies through @Url.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.ProgramGridList;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface MyCardService {

    @GET("user/profile/card")
    @Headers("Accept: */*")
    Call<CommonDetails<CommonData>> getCardDetail();


    @GET
    @Headers("Accept: */*")
    Call<ProgramGridList> getMyCardShukranBadges(@Url String url);

}
