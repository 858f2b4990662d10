/*
 * Declares two Retrofit GET endpoints: one loads app configuration from a fixed absolute address,
 * the other fetches user eligibility on a path relative to the client's base URL.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.ConfigModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ConfigService {
    /**
     * An absolute URL here overrides the Retrofit base URL, and each of the four arguments becomes
     * a query parameter.
     */
    @GET("https://config.loyalty-app.example/")
    @Headers("Accept: */*")
    Call<ConfigModel> getConfiguration(@Query("env") String environment, @Query("platform") String platform, @Query("v") int appVersion, @Query("lang") String language);
    @GET("user/cataboom/user-eligibility")
    @Headers("Accept: */*")
    Call<BaseResponseDataModel<UserEligibility>> getUserEligibility();
}
