/*
 * Groups several lookups behind an OfferService created in the constructor. These cover tier
 * information, offers and their details, offer categories, card terms, general terms, FAQ,
 * application steps and gift card balance. Each method builds one request from the service and
 * hands it with the caller's ResponseWrapper to RetrofitAPIHelper.enqueue, so nothing is returned
 * directly. getHostUrl is overridden with a fixed address. The service is the only shared state,
 * and calls need no particular order.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.CBCCTermsAndCondModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply.StepsToApplyModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FaqItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceRequestModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember.TierInfoLoggedInUserResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.TierInfoLoggedInUserContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.service.OfferService;

public class ComponentTierInfoLoggedInUserAPIRepository extends BaseAPIRepository implements TierInfoLoggedInUserContract {
    private static final String TAG = "OffersAPIRepository";
    private OfferService apiService;


    public ComponentTierInfoLoggedInUserAPIRepository() {
        apiService = createService(OfferService.class);
    }

    @Override
    public String getHostUrl() {
        return "https://api.loyalty.example/api/v1/";
    }

    @Override
    public void getTierInfoLoggedInUserData(String language, PostParamsModel postParamsModel,
                                            ResponseWrapper<TierInfoLoggedInUserResponse> responseWrapper) {
        // Tier information is requested with a language and PostParamsModel. It comes back as a
        // TierInfoLoggedInUserResponse rather than a paginated list.
        RetrofitAPIHelper.enqueue(apiService.getTierInfoLoggedInUserData(language, postParamsModel), responseWrapper);
    }
    @Override
    public void getOffers(String language, PostParamsModel postParamsModel,
                          ResponseWrapper<PaginatedResponseModel<CommonItem>> responseWrapper) {
        // Plain offers use the service's getOffers and take no source argument, unlike the two
        // hashed-offer methods below.
        RetrofitAPIHelper.enqueue(apiService.getOffers(language, postParamsModel), responseWrapper);
    }

    @Override
    public void getRecommendedOffers(final String language, final PostParamsModel postParamsModel,
                                     final String source, final ResponseWrapper<PaginatedResponseModel<CommonItem>> responseWrapper) {
        // Recommended offers go through getHashedOffers, with the source argument passed as the
        // third parameter.
        RetrofitAPIHelper.enqueue(apiService.getHashedOffers(language, postParamsModel, source), responseWrapper);
    }

    @Override
    public void getSpecialOffers(final String language, final PostParamsModel postParamsModel,
                                 final String source, final ResponseWrapper<PaginatedResponseModel<CommonItem>> responseWrapper) {
        // Issues exactly the same getHashedOffers call as getRecommendedOffers. Special and
        // recommended offers therefore differ only by the language, params and source the caller
        // supplies.
        RetrofitAPIHelper.enqueue(apiService.getHashedOffers(language, postParamsModel, source), responseWrapper);
    }

    @Override
    public void getOfferDetails(String language, int itemId, ResponseWrapper<CommonDetails> wrapper) {
        // Details use only language and item id, without the source argument other detail lookups
        // take.
        RetrofitAPIHelper.enqueue(apiService.getOfferDetails(language, itemId), wrapper);
    }

    @Override
    public void getCategories(ResponseWrapper<BaseResponseDataListModel<Categoryitem>> wrapper) {
        // Categories take no language and map to the service's getOfferCategories.
        RetrofitAPIHelper.enqueue(apiService.getOfferCategories(), wrapper);
    }

    @Override
    public void getCBCCTermsAndConditions(final String language, ResponseWrapper<CBCCTermsAndCondModel> responseWrapper) {
        // Card terms come back as CBCCTermsAndCondModel, a separate type from the general terms
        // below.
        RetrofitAPIHelper.enqueue(apiService.getCBCCTermsAndConditions(language), responseWrapper);
    }

    @Override
    public void getTermsAndConditions(String selectedLanguage, ResponseWrapper<FAQTandMModel<TermsItem>> responseWrapper) {
        // General terms and FAQ share FAQTandMModel, parameterised with TermsItem here and with
        // FaqItem in getFAQ.
        RetrofitAPIHelper.enqueue(apiService.getTermsAndConditions(selectedLanguage), responseWrapper);
    }

    @Override
    public void getFAQ(String selectedLanguage, ResponseWrapper<FAQTandMModel<FaqItem>> wrapper) {
        RetrofitAPIHelper.enqueue(apiService.getFAQ(selectedLanguage), wrapper);
    }

    @Override
    public void getStepsToApply(String language, ResponseWrapper<StepsToApplyModel> wrapper) {
        // Steps arrive as a StepsToApplyModel for the given language.
        RetrofitAPIHelper.enqueue(apiService.getStepsToApply(language), wrapper);
    }

    @Override
    public void getGiftCardBalance(GiftCardBalanceRequestModel giftCardBalanceRequestModel,
                                   ResponseWrapper<BaseResponseDataModel<GiftCardBalanceResponseModel>> wrapper) {
        // The request model is the call's only argument, and the balance comes back inside
        // BaseResponseDataModel.
        RetrofitAPIHelper.enqueue(apiService.getGiftCardBalance(giftCardBalanceRequestModel), wrapper);
    }

}
