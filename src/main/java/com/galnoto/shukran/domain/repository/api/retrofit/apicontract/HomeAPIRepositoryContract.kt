/*
 * Lists the home-screen calls a repository must offer, each taking a data path plus a
 * ResponseWrapper listener and returning nothing, so results reach the caller only through that
 * listener. The wrapped type tells the response shape: PaginatedResponseModel for paged item
 * lists, BaseResponseDataModel for one object, BaseResponseDataListModel for a plain list. Five
 * calls also take a PostParamsModel body, and consent submission takes its own parameter model.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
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

/*
 * Contract class define the API which is supported to get the Home data.
 * */
interface HomeAPIRepositoryContract {
    /**
     * Shares the CommonItem list type with getPromotions, so only the path tells the two apart at
     * this level.
     */
    fun getCBCCdata(dataPath:String,responseWrapperListener: ResponseWrapper<PaginatedResponseModel<CommonItem>>)
    /**
     * pathStr and the PostParamsModel body go together; icons arrive as paged
     * HomeIconResponseModel items.
     */
    fun getHomeIcons(pathStr: String, postParamsModel: PostParamsModel, responseWrapperListener: ResponseWrapper<PaginatedResponseModel<HomeIconResponseModel>>)
    /**
     * Same parameters and EventItem result as getListOfEvents, so the two differ only in the path
     * and body the caller passes.
     */
    fun getUpcomingEvents(pathStr: String, postParamsModel: PostParamsModel, responseWrapperListener: ResponseWrapper<PaginatedResponseModel<EventItem>>)
    /**
     * Each WhatsNewModel item carries a navigationPath on top of the CommonItem fields.
     */
    fun getWhatsNew(dataPath:String, postBody: PostParamsModel, responseWrapperListener: ResponseWrapper<PaginatedResponseModel<WhatsNewModel>>)
    /**
     * Not paged: digital advantage entries come back as a BaseResponseDataListModel.
     */
    fun getDigitalAdvantage(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataListModel<DigitalAdvantage>>)
    fun getListOfEvents(pathStr: String, postParamsModel: PostParamsModel, responseWrapperListener: ResponseWrapper<PaginatedResponseModel<EventItem>>)
    /**
     * BadgeModel here comes from the accounts package, a different type from the one
     * BadgesApiRepositoryContract uses.
     */
    fun getBadges(dataPath:String, responseWrapperListener: ResponseWrapper<PaginatedResponseModel<BadgeModel>>)
    /**
     * couponId is passed apart from the PostParamsModel body; results are paged CouponItem
     * entries.
     */
    fun getCoupon(dataPath:String, postParamsModel: PostParamsModel, couponId: String,responseWrapperListener: ResponseWrapper<PaginatedResponseModel<CouponItem>>)
    fun getPromotions(dataPath:String,responseWrapperListener: ResponseWrapper<PaginatedResponseModel<CommonItem>>)
    fun getHighlights(pathStr: String,responseWrapperListener: ResponseWrapper<PaginatedResponseModel<HighlightsResponseModel>>)
    /**
     * Returns a single InboxStatus object rather than a list.
     */
    fun getInboxStatus(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<InboxStatus>>)
    fun getComponentTierInfoLoginData(dataPath:String,responseWrapperListener: ResponseWrapper<PaginatedResponseModel<OutletsData>>)
    fun getCardDetails(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<CardDetails>>)
    /**
     * Yields the same ProgressDataModel type as CampaignApiRepositoryContract.getProgress.
     */
    fun getCardProgress(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<ProgressDataModel>>)
    fun getProfileDetails(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<ProfileNameModel>>)
    /**
     * The only call here named post; it sends ConsentSubmissionParams and receives a single
     * ConsentSubmissionResponse.
     */
    fun postConsentSubmission(dataPath:String, consentParams: ConsentSubmissionParams, responseWrapperListener: ResponseWrapper<BaseResponseDataModel<ConsentSubmissionResponse>>)
    /**
     * Returns a ShukranPayCardSection, while getDetailsShukranPayCard below returns a
     * ShukranPayCardDetailModel; each uses its own path.
     */
    fun getShukranPayCardDetails(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<ShukranPayCardSection>>)
    fun getDetailsShukranPayCard(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<ShukranPayCardDetailModel>>)

}
