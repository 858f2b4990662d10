/*
 * Fetches the data behind the home sections, including icons, highlights, coupons, promotions,
 * events, badges, profile, card, pay card and inbox data, and submits consent. A single
 * HomeService is created when the repository is constructed. Every method turns its arguments into
 * one service call and passes that call, together with the caller's ResponseWrapper, to
 * RetrofitAPIHelper.enqueue. No method returns a value or keeps state beyond the shared service,
 * so nothing here enforces an order between requests, and each result arrives only through its own
 * callback.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation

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
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel
import com.galnoto.shukran.domain.repository.api.retrofit.service.HomeService
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

class HomeAPIRepository : BaseAPIRepository(), HomeAPIRepositoryContract {

    /**
     * The base class's createService builds this once per instance, and every method below shares
     * it.
     */
    private val apiService: HomeService = createService(HomeService::class.java)

    /**
     * The service call is made with the url alone, and the paginated HomeIconResponseModel result
     * goes to callback.
     */
    override fun getHomeIcons(url:String,
                              postParamsModel: PostParamsModel,
                              callback: ResponseWrapper<PaginatedResponseModel<HomeIconResponseModel>>) {
        RetrofitAPIHelper.enqueue(apiService.getHomeIcons(url), callback)
    }

    override fun getHighlights(url: String,
                               callback: ResponseWrapper<PaginatedResponseModel<HighlightsResponseModel>>) {
        RetrofitAPIHelper.enqueue(apiService.getHighlights(url), callback)
    }
    /**
     * Returns paginated OutletsData, which comes from the tierinfologinmember response package.
     */
    override fun getComponentTierInfoLoginData(url: String,
                                             callback: ResponseWrapper<PaginatedResponseModel<OutletsData>>) {
        RetrofitAPIHelper.enqueue(apiService.getComponentTierInfoLoginData(url), callback)
    }

    /**
     * userHash is sent to the service alongside the url, and the coupon list comes back as a
     * PaginatedResponseModel of CouponItem.
     */
    override fun getCoupon(url: String,
                           postParamsModel: PostParamsModel,
                           userHash: String,
                           callback: ResponseWrapper<PaginatedResponseModel<CouponItem>>) {
        RetrofitAPIHelper.enqueue(apiService.getCoupon(url, userHash), callback)
    }

    /**
     * Shares the paginated CommonItem response type with getCBCCdata, but goes through a separate
     * service method.
     */
    override fun getPromotions(url: String,
                               callback: ResponseWrapper<PaginatedResponseModel<CommonItem>>) {
        RetrofitAPIHelper.enqueue(apiService.getPromotions(url), callback)
    }

    /**
     * Calls the service's getCBCCdetails, whose name differs from this contract method, and the
     * result is a paginated list of CommonItem.
     */
    override fun getCBCCdata(url: String,
                             callback: ResponseWrapper<PaginatedResponseModel<CommonItem>>) {
        RetrofitAPIHelper.enqueue(apiService.getCBCCdetails(url), callback)
    }

    /**
     * postParamsModel is forwarded to the service along with the url.
     */
    override fun getUpcomingEvents(url: String,
                                   postParamsModel: PostParamsModel,
                                   callback: ResponseWrapper<PaginatedResponseModel<EventItem>>) {
        RetrofitAPIHelper.enqueue(apiService.getUpcomingEvents(url, postParamsModel), callback)
    }

    override fun getWhatsNew(url: String,
                             postParamsModel: PostParamsModel,
                             callback: ResponseWrapper<PaginatedResponseModel<WhatsNewModel>>) {
        RetrofitAPIHelper.enqueue(apiService.getWhatsNew(url, postParamsModel), callback)
    }

    /**
     * This BadgeModel comes from the responsemodel.accounts package, not the badges package that
     * BadgesAPIRepository uses, so the two badge calls produce different types.
     */
    override fun getBadges(url: String, callback: ResponseWrapper<PaginatedResponseModel<BadgeModel>>) {
        RetrofitAPIHelper.enqueue(apiService.getBadges(url), callback)
    }

    /**
     * Calls the service's getEventsList with the url and postParamsModel. It shares the EventItem
     * page type with getUpcomingEvents but uses a different service method.
     */
    override fun getListOfEvents(url: String,
                                 postParamsModel: PostParamsModel,
                                 callback: ResponseWrapper<PaginatedResponseModel<EventItem>>) {
        RetrofitAPIHelper.enqueue(apiService.getEventsList(url, postParamsModel), callback)
    }

    /**
     * Unlike the paginated calls above, this response is a BaseResponseDataModel that wraps a
     * single ProfileNameModel.
     */
    override fun getProfileDetails(url: String,
                                   callback: ResponseWrapper<BaseResponseDataModel<ProfileNameModel>>) {
        RetrofitAPIHelper.enqueue(apiService.getProfileDetails(url), callback)
    }

    /**
     * Returns a BaseResponseDataListModel, the only list-wrapper response type used in this
     * repository.
     */
    override fun getDigitalAdvantage(url: String,
                                     callback: ResponseWrapper<BaseResponseDataListModel<DigitalAdvantage>>) {
        RetrofitAPIHelper.enqueue(apiService.getDigitalAdvantage(url), callback)
    }

    /**
     * Yields the same ProgressDataModel type as CampaignApiRepository.getProgress.
     */
    override fun getCardProgress(url: String,
                                 callback: ResponseWrapper<BaseResponseDataModel<ProgressDataModel>>) {
        RetrofitAPIHelper.enqueue(apiService.getCardProgress(url), callback)
    }

    override fun getCardDetails(url: String,
                                callback: ResponseWrapper<BaseResponseDataModel<CardDetails>>) {
        RetrofitAPIHelper.enqueue(apiService.getCardDetails(url), callback)
    }

    /**
     * Yields a ShukranPayCardDetailModel, whereas getShukranPayCardDetails below yields a
     * ShukranPayCardSection. The two names are easy to confuse.
     */
    override fun getDetailsShukranPayCard(url: String,
                                          callback: ResponseWrapper<BaseResponseDataModel<ShukranPayCardDetailModel>>) {
        RetrofitAPIHelper.enqueue(apiService.getDetailsShukranPayCard(url), callback)
    }

    /**
     * Adds the fixed string "4.1.59" as the second argument of the service call.
     * PromotionsAPIRepository.getPartnerDetails sends the same literal, so editing only one of
     * them makes the two diverge.
     */
    override fun getShukranPayCardDetails(url: String,
                                          callback: ResponseWrapper<BaseResponseDataModel<ShukranPayCardSection>>) {
        RetrofitAPIHelper.enqueue(apiService.getShukranPayCardDetails(url, "4.1.59"), callback)
    }

    /**
     * Returns a single InboxStatus wrapped in BaseResponseDataModel, with only the url sent.
     */
    override fun getInboxStatus(url: String, callback: ResponseWrapper<BaseResponseDataModel<InboxStatus>>) {
        RetrofitAPIHelper.enqueue(apiService.getInboxStatus(url), callback)
    }

    /**
     * Submits through the service method named getConsentSubmissionResponse, sending
     * consentSubmissionParams with the url. The result is a single ConsentSubmissionResponse.
     */
    override fun postConsentSubmission(url: String,
                                       consentSubmissionParams: ConsentSubmissionParams,
                                       callback: ResponseWrapper<BaseResponseDataModel<ConsentSubmissionResponse>>) {
        RetrofitAPIHelper.enqueue(apiService.getConsentSubmissionResponse(url, consentSubmissionParams), callback)
    }

}
