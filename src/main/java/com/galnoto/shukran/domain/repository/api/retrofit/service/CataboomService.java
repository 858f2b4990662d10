/*
 * Reads consent details from a caller-built URL and posts detail updates to a fixed path.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail;
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CataboomService {
    @GET
    Call<BaseResponseDataModel<CataboomConsentDetail>> getCataboomDetails(@Url String url);

    /**
     * The raw HashMap becomes the JSON body, so its keys are the field names sent, and nothing
     * checks them at compile time.
     */
    @POST("user/cataboom/update-details")
    Call<BaseResponseDataModel<CataboomUpdateDetails>> updateDetails(@Body HashMap postParams);
}
