/*
 * Declares Retrofit requests for offers and the content around them: paginated offer lists, tier
 * data for a signed-in member, offer details, categories, application steps, terms, FAQ and
 * gift-card balance. Most methods take the address as an @Url argument, so the caller builds the
 * full path. Only the categories and gift-card balance requests use fixed relative paths. Each
 * method returns a Call, which sends nothing until it is executed or enqueued, and a Call can run
 * only once.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.CBCCTermsAndCondModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply.StepsToApplyModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FaqItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceRequestModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember.TierInfoLoggedInUserResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OfferService {

    @Headers("Accept: */*")
    @POST
    Call<PaginatedResponseModel<CommonItem>> getOffers(@Url String url, @Body PostParamsModel postParams);

    @Headers("Accept: */*")
    @POST
    Call<TierInfoLoggedInUserResponse> getTierInfoLoggedInUserData(@Url String url, @Body PostParamsModel postParams);

    /**
     * Takes the same address, body and paginated response as getOffers and adds a hash header;
     * Retrofit leaves the header out when hash is null.
     */
    @Headers("Accept: */*")
    @POST
    Call<PaginatedResponseModel<CommonItem>> getHashedOffers(@Url String url, @Body PostParamsModel postParams, @Header("hash") String hash);

    /**
     * The int is sent as its decimal text in the has-location header, and unlike most GET requests
     * in this interface, no Accept header is added.
     */
    @GET
    Call<CommonDetails<CommonData>> getOfferDetails(@Url String url, @Header("has-location") int hasLocation);

    @GET("categories/offer")
    @Headers("Accept: */*")
    Call<BaseResponseDataListModel<Categoryitem>> getOfferCategories();

    /**
     * Address comes only from url, and no extra headers are set, so the request carries just the
     * client's defaults.
     */
    @GET
    Call<StepsToApplyModel> getStepsToApply(@Url String url);

    @GET
    Call<CBCCTermsAndCondModel> getCBCCTermsAndConditions(@Url String url);

    @GET
    @Headers("Accept: */*")
    Call<FAQTandMModel<FaqItem>> getFAQ(@Url String url);

    @GET
    @Headers("Accept: */*")
    Call<FAQTandMModel<TermsItem>> getTermsAndConditions(@Url String url);

    /**
     * The path has no leading slash, so it resolves against the client's base URL. The request
     * model is written as the body by whatever converter the client is built with.
     */
    @POST("giftcard/balance")
    Call<BaseResponseDataModel<GiftCardBalanceResponseModel>> getGiftCardBalance(@Body GiftCardBalanceRequestModel requestModel);
}
