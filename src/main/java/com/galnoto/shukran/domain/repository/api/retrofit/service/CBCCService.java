/*
 * Both calls take a caller-built URL and send the int location as the has-location header,
 * returning calculation points or offer banner changes; neither sends a body or a hash.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface CBCCService {

    @GET
    Call<CBCCCalculationPoints> getCBCCCalcPoints(@Url String url, @Header("has-location") int isLocation);

    @GET
    Call<CBCCBannerChanges> getOfferDetails(@Url String url, @Header("has-location") int isLocation);
}
