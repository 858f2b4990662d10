/*
 * Declares Retrofit requests for the Shukran Pay wallet: intro steps, transaction details, voucher
 * lookup and submission, and a view-status flag. Every method sends a has-location header, with
 * the int written as text, and a hash header, so callers supply both on each call. Three methods
 * take their address through @Url, and two use fixed relative paths.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.AddVoucherResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.VoucherData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShukranPayService {

    @GET
    Call<ShukranPayIntroModel> getShukranPaySteps(@Url String url, @Header("has-location") int hasLocation, @Header("hash") String hash);

    @GET
    Call<ShukranCardDetailModel> getShukranTransactionDetails(@Url String url, @Header("has-location") int hasLocation, @Header("hash") String hash);

    @Headers("Accept: */*")
    @GET("user/wallet/add/voucher")
    Call<BaseResponseDataModel<VoucherData>> getAddVoucher(@Header("has-location") int hasLocation, @Header("hash") String hash);

    /**
     * The voucher fields go in a raw HashMap serialized as the body, and the target address comes
     * from url.
     */
    @Headers("Accept: */*")
    @POST
    Call<BaseResponseDataModel<AddVoucherResponseModel>> addVoucher(@Url String url, @Body HashMap voucher, @Header("has-location") int hasLocation, @Header("hash") String hash);

    /**
     * The status is recorded with a GET that has no body; apart from the path, only the two
     * headers carry data.
     */
    @Headers("Accept: */*")
    @GET("save-view-status")
    Call<BaseResponseDataModel<ReadMessageBaseModel>> saveViewStatus(@Header("has-location") int hasLocation, @Header("hash") String hash);
}
