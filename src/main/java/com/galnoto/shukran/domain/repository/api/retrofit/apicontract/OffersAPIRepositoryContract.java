/*
 * Declares offer calls: categories, three paged offer listings, FAQ and terms content,
 * getCBCCTermsAndConditions, gift card balance, single offer details and steps to apply. Each
 * method returns void and delivers its result to the ResponseWrapper argument. Listings take a
 * token and a PostParamsModel filter body. Content calls take a langCode, and the gift card
 * balance takes a dedicated request model.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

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
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface OffersAPIRepositoryContract {
    public void getCategories(final ResponseWrapper<BaseResponseDataListModel<Categoryitem>> listResponseWrapper);

    public void getOffers(String token, PostParamsModel filtersBodyModel, ResponseWrapper<PaginatedResponseModel<CommonItem>> listResponseWrapper);

    /**
     * getSpecialOffers and getRecommendedOffers match getOffers except for the extra
     * shuranToconvert String. All three report the same page type, so one list handler fits all
     * three.
     */
    public void getSpecialOffers(String token, PostParamsModel filtersBodyModel, String shuranToconvert, ResponseWrapper<PaginatedResponseModel<CommonItem>> listResponseWrapper);

    public void getRecommendedOffers(String token, PostParamsModel filtersBodyModel, String shuranToconvert, ResponseWrapper<PaginatedResponseModel<CommonItem>> listResponseWrapper);

    /**
     * getFAQ and getTermsAndConditions share FAQTandMModel and differ only in its item type,
     * FaqItem or TermsItem. getCBCCTermsAndConditions reports its own model instead.
     */
    public void getFAQ(String langCode, ResponseWrapper<FAQTandMModel<FaqItem>> listResponseWrapper);
    public void getTermsAndConditions(String langCode, ResponseWrapper<FAQTandMModel<TermsItem>> listResponseWrapper);
    public void getCBCCTermsAndConditions(String langCode, ResponseWrapper<CBCCTermsAndCondModel> listResponseWrapper);

    /**
     * The balance comes back inside BaseResponseDataModel. Unlike the listings, this call takes no
     * token argument.
     */
    void getGiftCardBalance(GiftCardBalanceRequestModel requestModel, ResponseWrapper<BaseResponseDataModel<GiftCardBalanceResponseModel>> responseWrapper);

    /**
     * Keyed by an int contentId and reports an unparameterised CommonDetails.
     * CBCCDetailsAPIRepositoryContract.getOfferDetails is a separate method keyed by offerId with
     * a different result type.
     */
    public void getOfferDetails(String authToken, int contentId, ResponseWrapper<CommonDetails> responseWrapper);

    /**
     * Fetched by langCode, like the FAQ and terms calls, and reports StepsToApplyModel directly
     * without a base response wrapper.
     */
    void getStepsToApply(String langCode, ResponseWrapper<StepsToApplyModel> stepsToApplyModelResponseWrapper);
}
