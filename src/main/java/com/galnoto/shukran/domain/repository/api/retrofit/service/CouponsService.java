/*
 * Fetches one coupon's details from a caller-built URL, sending the int location as the
 * has-location header and hash as the hash header, which is omitted when null.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface CouponsService {
    @GET
    Call<CommonDetails<CommonData>> getCouponDetails(@Url String url, @Header("has-location") int location, @Header("hash") String hash);
}
