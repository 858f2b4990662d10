package com.galnoto.shukran.domain.repository.api.retrofit.service

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.BadgeModel
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.CardDetails
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionParams
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem
import com.galnoto.shukran.domain.repository.api.responsemodel.home.DigitalAdvantage
import com.galnoto.shukran.domain.repository.api.responsemodel.home.HighlightsResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.HomeIconResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.ProfileNameModel
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommonresponse.InboxStatus
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardDetailModel
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardSection
import com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember.OutletsData
import com.galnoto.shukran.domain.repository.api.responsemodel.whatsnew.WhatsNewModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface HomeService {


    /**
     * Declared as returning a nullable Call, unlike getPromotions, which has the same response
     * type. Call sites therefore have to null-check the Call itself.
     */
    @Headers("Accept: */*")
    @GET
    fun getCBCCdetails(
        @Url url: String,
    ): Call<PaginatedResponseModel<CommonItem?>>?

    @Headers("Accept: */*")
    @GET
    fun getPromotions(
        @Url url: String
    ): Call<PaginatedResponseModel<CommonItem?>>

    /**
     * The hash value goes out as a per-request HTTP header named hash. It is sent alongside the
     * static Accept header rather than replacing it.
     */
    @Headers("Accept: */*")
    @GET
    fun getCoupon(@Url url: String, @Header("hash") hash: String): Call<PaginatedResponseModel<CouponItem?>>

    /**
     * Both the envelope and each item are nullable, so a successful response may still carry no
     * highlight model.
     */
    @Headers("Accept: */*")
    @GET
    fun getHighlights(
        @Url url: String
    ): Call<PaginatedResponseModel<HighlightsResponseModel?>?>

    /**
     * Returns the same ProgressDataModel envelope as CampaignService.getProgress, so the code that
     * reads the result can treat both responses alike.
     */
    @Headers("Accept: */*")
    @GET
    fun getCardProgress(
        @Url url: String
    ): Call<BaseResponseDataModel<ProgressDataModel>>


    /**
     * The card details payload and its envelope are both nullable, so callers must check each
     * before use.
     */
    @Headers("Accept: */*")
    @GET
    fun getCardDetails(
        @Url url: String
    ): Call<BaseResponseDataModel<CardDetails?>?>


    /**
     * Items are read from BaseResponseDataListModel rather than PaginatedResponseModel, unlike
     * most other lists in this interface.
     */
    @Headers("Accept: */*")
    @GET
    fun getDigitalAdvantage(
        @Url url: String
    ): Call<BaseResponseDataListModel<DigitalAdvantage?>>

    /**
     * Retrofit appends appVersion as a query parameter to the supplied URL, after any query string
     * the URL already has. For example, base?x=1 becomes base?x=1&appVersion=... The Call itself
     * is declared nullable.
     */
    @Headers("Accept: */*")
    @GET
    fun getShukranPayCardDetails(
        @Url url: String,
        @Query("appVersion") appVersion: String
    ): Call<BaseResponseDataModel<ShukranPayCardSection?>>?


    @Headers("Accept: */*")
    @GET
    fun getDetailsShukranPayCard(
        @Url url: String
    ): Call<BaseResponseDataModel<ShukranPayCardDetailModel?>>?

    @Headers("Accept: */*")
    @GET
    fun getBadges(
        @Url url: String
    ): Call<PaginatedResponseModel<BadgeModel?>>

    @Headers("Accept: */*")
    @POST
    fun getComponentTierInfoLoginData(
        @Url url: String
    ): Call<PaginatedResponseModel<OutletsData?>>?


    @Headers("Accept: */*")
    @POST
    fun getEventsList(
        @Url url: String,
        @Body params: PostParamsModel
    ): Call<PaginatedResponseModel<EventItem?>?>


    /**
     * Takes the same PostParamsModel body and response type as getEventsList. Only the URL the
     * caller passes tells the two requests apart.
     */
    @Headers("Accept: */*")
    @POST
    fun getUpcomingEvents(
        @Url url: String,
        @Body params: PostParamsModel
    ): Call<PaginatedResponseModel<EventItem?>?>


    /**
     * Both the envelope and the InboxStatus payload are nullable, so a successful response may
     * contain no status.
     */
    @Headers("Accept: */*")
    @GET
    fun getInboxStatus(
        @Url url: String
    ): Call<BaseResponseDataModel<InboxStatus?>?>

    /**
     * Profile name data arrives in the single-object envelope, and both it and the payload may be
     * null.
     */
    @Headers("Accept: */*")
    @GET
    fun getProfileDetails(
        @Url url: String
    ): Call<BaseResponseDataModel<ProfileNameModel?>?>

    /**
     * The request parameters travel in the POSTed PostParamsModel JSON body rather than in the
     * URL.
     */
    @Headers("Accept: */*")
    @POST
    fun getWhatsNew(
        @Url url: String,
        @Body params: PostParamsModel
    ): Call<PaginatedResponseModel<WhatsNewModel?>?>

    /**
     * Home icons come back paginated, and both the envelope and each item are nullable.
     */
    @Headers("Accept: */*")
    @GET
    fun getHomeIcons(
        @Url url: String
    ): Call<PaginatedResponseModel<HomeIconResponseModel?>?>


    /**
     * The only method here that posts a ConsentSubmissionParams body. The
     * ConsentSubmissionResponse it returns is nullable at both the envelope and the payload level.
     */
    @Headers("Accept: */*")
    @POST
    fun getConsentSubmissionResponse(
        @Url url: String,
        @Body params: ConsentSubmissionParams
    ): Call<BaseResponseDataModel<ConsentSubmissionResponse?>?>


}
