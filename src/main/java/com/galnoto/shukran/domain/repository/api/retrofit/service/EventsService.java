/*
 * Event endpoints: a detail fetch with has-location and hash headers, a bodiless setAction POST
 * returning AttendEvent, and a nearest-store search posted with a PostParamsModel body.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.attendevent.AttendEvent;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EventsService {
    @GET
    Call<CommonDetails<CommonData>> getEventDetail(@Url String url, @Header("has-location") int location, @Header("hash") String hash);

    /**
     * With no body, query or path parameters, the URL the caller builds must carry everything this
     * request needs.
     */
    @POST
    Call<AttendEvent> setAction(@Url String url);

    /**
     * Returns the same paginated CommonItem model as the brand lists.
     */
    @POST
    Call<PaginatedResponseModel<CommonItem>> getNearestStores(@Url String url, @Body PostParamsModel params);
}
