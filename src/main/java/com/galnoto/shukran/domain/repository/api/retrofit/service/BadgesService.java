/*
 * Two badge endpoints: a paginated list fetched by page number, and a detail call whose URL the
 * caller builds, returning the shared CommonDetails wrapper.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.badges.BadgeModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BadgesService {
    @Headers("Accept: */*")
    @GET("programs")
    Call<PaginatedResponseModel<BadgeModel>> getBadgesList(@Query("page") int page);

    @GET
    Call<CommonDetails<CommonData>> getBadgeDetails(@Url String url);

}
