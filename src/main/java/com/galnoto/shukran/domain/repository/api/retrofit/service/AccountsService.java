/*
 * Declares the Retrofit endpoints for accounts: countries, cities and nationalities, profile read
 * and update, receipts with their filters, password change and reset, gold benefits, retro claims
 * and account deletion. Each method returns a Call that sends nothing until it is executed or
 * enqueued. A Call runs only once, so a retry needs clone(). Fixed paths resolve against the
 * client's base URL, while @Url methods take the path or full URL from the caller, who must put
 * any query string into it.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedDataResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CityModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ContactUsModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.NationalityModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptDetailModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsFilter;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsList;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ResetPasswordRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimHistory;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranGoldData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccTerms;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.TransactionListModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AccountsService {
    @GET("user/country")
    Call<BaseResponseDataListModel<CountryModel>> getCountryList();

    /**
     * Retrofit URL-encodes country into the path, so a slash in it cannot add segments; country
     * "abc" requests user/city/abc.
     */
    @GET("user/city/{country}")
    Call<BaseResponseDataListModel<CityModel>> getCityList(@Path("country") String country);

    @GET("user/nationality")
    Call<BaseResponseDataListModel<NationalityModel>> getNationalityList();

    @GET("user/profile")
    Call<BaseResponseDataModel<ProfileDetailsModel>> getProfileData();

    @GET("contact_us/details")
    Call<BaseResponseDataModel<ContactUsModel>> getContactUsData();

    /**
     * The ints are primitives, so brand_id, month and page are always sent, even when they are 0,
     * while a null version drops appVersion; brand 0, month 0, page 1 gives
     * ?brand_id=0&month=0&page=1 plus appVersion.
     */
    @GET("user/transactions")
    Call<PaginatedDataResponseModel<ReceiptsList>> getReceipts(@Query("brand_id") int brand_id,
                                                               @Query("month") int month,
                                                               @Query("page") int page,
                                                               @Query("appVersion") String version);

    /**
     * Same query shape as getReceipts without appVersion, returning TransactionListModel pages
     * instead of ReceiptsList.
     */
    @GET("user/shukran-pay-transactions")
    Call<PaginatedDataResponseModel<TransactionListModel>> getSpayReceipts(@Query("brand_id") int brand_id,
                                                                           @Query("month") int month,
                                                                           @Query("page") int page);

    @GET("user/transaction/filters")
    Call<BaseResponseDataModel<ReceiptsFilter>> getReceiptsFilter();

    @GET("user/transaction/shukran-pay-filters")
    @Headers("Accept: */*")
    Call<BaseResponseDataModel<ReceiptsFilter>> getReceiptsFilterForSpay();

    @POST("user/update/profile")
    Call<BaseResponseDataModel<ProfileDetailsModel>> saveProfileChanges(@Body ProfileDetailsModel profileDetailsModel);

    /**
     * Raw HashMap overload of the same endpoint: the body holds only the entries the caller put in
     * the map, so fields can be left out, but nothing checks the keys or value types.
     */
    @POST("user/update/profile")
    Call<BaseResponseDataModel<ProfileDetailsModel>> saveProfileChanges(@Body HashMap profileDetailsModel);

    @POST("user/profile/password/change")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);


    @POST("reset/password")
    Call<ChangePasswordResponse> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);


    @GET("pages/claims/all")
    Call<CommonDetails<CommonData>> getLearnHowToClaimShukrans();

    @GET("user/benefits/gold")
    Call<CommonDetails<ProgressDataModel>> getShukranGoldSkeleton();

    //Consume User's Brands API
    @GET("brands/ours")
    Call<BaseResponseDataListModel<CommonItem>> getOurBrands();

    /**
     * The caller supplies both the endpoint and the PostParamsModel body; results come back
     * paginated, unlike the plain list from getOurBrands.
     */
    @POST
    Call<PaginatedResponseModel<CommonItem>> getBrandItem(@Url String url, @Body PostParamsModel data);


    /**
     * This method and getGoldBrandBenefits share a signature and result type; only the URL the
     * caller passes tells the two requests apart.
     */
    @GET
    Call<BaseResponseDataModel<ShukranGoldData>> getGoldBenefits(@Url String url);

    @GET
    Call<BaseResponseDataModel<ShukranGoldData>> getGoldBrandBenefits(@Url String url);

    @GET
    Call<BaseResponseDataModel<ProgressDataModel>> getGoldProgress(@Url String url);

    @GET
    Call<BaseResponseDataModel<ReceiptDetailModel>> getReceiptDetails(@Url String url);

    /**
     * Prebuilt-URL twins of getReceipts and getSpayReceipts: the brand, month and page filters
     * must already be encoded in the URL the caller passes.
     */
    @GET
    Call<PaginatedDataResponseModel<ReceiptsList>> getReceiptTransForComp(@Url String url);

    @GET
    Call<PaginatedDataResponseModel<TransactionListModel>> getReceiptTransListForComp(@Url String url);


    @POST("user/retroclaim")
    Call<RetroClaimResponse> submitRetroClaim(@Body RetroClaimRequest retroClaimRequest);

    /**
     * Only page is sent; as an int it is always present, e.g. ?page=1.
     */
    @GET("user/retroclaim/history")
    Call<PaginatedResponseModel<RetroClaimHistory>> getRetroClaimHistory(@Query("page") int page);

    @GET("pages/terms/claim")
    Call<FAQTandMModel<TermsItem>> getClaimsTermsAndCond();

    /**
     * POST with no body, so the URL alone selects what is deleted; nothing here requires
     * getDeleteAccTerms to be called first.
     */
    @POST
    Call<DeleteAccModel> deleteAccount(@Url String url);

    @GET("user/delete-account/terms")
    Call<DeleteAccTerms> getDeleteAccTerms();

}
