/*
 * Retrofit interface for coalition partner flows: reading partner details, verifying a phone
 * number, sending and verifying OTPs, converting points and unlinking accounts. Several operations
 * come in pairs. One version is bound to a fixed relative path, resolved against the Retrofit base
 * URL, and the other takes a URL built by the caller through @Url. Some calls pass the caller's
 * identification-token header with the request.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LoyaltyConversionRequestModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyPartnerOTPModel
import com.galnoto.shukran.modules.commons.widgets.model.CoalitionModel
import com.galnoto.shukran.modules.commons.widgets.model.GenerateOtpModel
import com.galnoto.shukran.modules.commons.widgets.model.LoyaltyPartnerOtpVerificationResponse
import com.galnoto.shukran.modules.commons.widgets.model.NequatyData
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionResponseModel
import com.galnoto.shukran.modules.commons.widgets.model.PartnerDetailsModel
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PromotionsService {

    /**
     * Fixed relative path with no parameters. The base URL configured on the Retrofit instance
     * supplies the host.
     */
    @GET("coalition/details/mobily")
    fun getNequatyData(
    ): Call<BaseResponseDataModel<NequatyData>>

    /**
     * Same signature and response shape as CampaignService.getCampaignDetails, sending
     * has-location as an integer header.
     */
    @GET
    fun getDetails(
        @Url url: String,
        @Header("has-location") hasLocation : Int
    ): Call<CommonDetails<CommonData>>

    @GET
    fun getTransactionData(
        @Url url: String
    ): Call<CommonDetails<CommonData>>

    /**
     * Unlike getTransactionData, the body here is parsed as TransactionHistoryResponse inside the
     * standard data envelope.
     */
    @GET
    fun getTransactionList(
        @Url url: String
    ): Call<BaseResponseDataModel<TransactionHistoryResponse>>

    @GET("coalition/choose/mobily")
    fun getChooserComponentData(
        @Header("identification-token") id: String
    ): Call<CommonDetails<CommonData>>

    @GET
    fun getChooserComponentData(
        @Url url: String,
        @Header("identification-token") id: String
    ): Call<CommonDetails<CommonData>>
    /**
     * Converter data is parsed as CoalitionModel, the same type that unlinkAccount returns.
     */
    @GET
    fun getLoyaltyConverterData(
        @Url url: String
    ): Call<BaseResponseDataModel<CoalitionModel>>

    @POST("coalition/convert/mobily")
    fun convertPoints(
        @Header("identification-token") id: String,
        @Body model: LoyaltyConversionRequestModel
    ): Call<BaseResponseDataModel<CommonData>>

    @POST
    fun convertPoints(
        @Url url: String,
        @Header("identification-token") id: String,
        @Body model: LoyaltyConversionRequestModel
    ): Call<BaseResponseDataModel<PartnerConversionResponseModel>>



    /**
     * Posts the phone number and dial code as JSON. unlinkAccount posts the same model but expects
     * a CoalitionModel back.
     */
    @POST
    fun verifyNumber(
        @Url url: String,
        @Body model: CoalitionVerifyRequestModel
    ): Call<BaseResponseDataModel<CoalitionVerifyResponseModel>>

    @POST
    fun unlinkAccount(
        @Url url: String,
        @Body model: CoalitionVerifyRequestModel
    ): Call<BaseResponseDataModel<CoalitionModel>>

    /**
     * Sends the OTP request to a fixed path. generateOTPwithDataPath posts the same TempTokenModel
     * to a URL supplied by the caller.
     */
    @POST("generic/otp/send")
    fun generateOTP(@Body model: TempTokenModel): Call<BaseResponseDataModel<GenerateOtpModel>>

    @POST
    fun generateOTPwithDataPath(@Url url: String, @Body model: TempTokenModel): Call<BaseResponseDataModel<GenerateOtpModel>>

    /**
     * Posts the token and otp as JSON. verifyOTPwithDataPath differs only in its target URL.
     */
    @POST("generic/otp/verify")
    fun verifyOTP(@Body model: VerifyPartnerOTPModel): Call<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>

    @POST
    fun verifyOTPwithDataPath(@Url url: String, @Body model: VerifyPartnerOTPModel): Call<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>

    /**
     * Retrofit URL-encodes partner into the path and appends mode and appVersion as query
     * parameters. For example, partner "mobily" with mode "x" gives
     * coalition/details/mobily?mode=x&appVersion=...
     */
    @GET("coalition/details/{partner}")
    fun getPartnerDetails(
        @Path("partner") partner: String,
        @Query("mode") mode: String,
        @Query("appVersion") appVersion: String
    ): Call<BaseResponseDataModel<PartnerDetailsModel>>
}
