/*
 * Turns the offer-related service calls into callback methods for the offers contract. The
 * constructor builds one service proxy, and each method maps its arguments onto one service call
 * and passes the returned Call with the caller's wrapper to RetrofitAPIHelper.enqueue. Most
 * methods take a brand query String that is forwarded without change. Two of the listing methods
 * share one hashed-offer service call and differ only in the key they are given.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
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
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OffersAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.service.OfferService;

import retrofit2.Call;

public class OffersAPIRepository extends BaseAPIRepository implements OffersAPIRepositoryContract {

    private static final String TAG = "OffersAPIRepository";

    private OfferService apiService;

    public OffersAPIRepository() {
        apiService = createService(OfferService.class);
    }

    /**
     * Overrides the inherited host with a fixed address ending in a slash.
     */
    @Override
    public String getHostUrl() {
        return "https://api.loyalty.example/api/v1/";
    }

    /**
     * The brand query is passed straight through; the same kind of argument feeds the FAQ, terms,
     * steps-to-apply, offer listing and both hashed-offer requests.
     */
    @Override
    public void getCBCCTermsAndConditions(String queryBrand, ResponseWrapper<CBCCTermsAndCondModel> responseWrapper) {
        Call<CBCCTermsAndCondModel> result = apiService.getCBCCTermsAndConditions(queryBrand);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * The service call takes no arguments, so no caller input shapes the category request.
     */
    @Override
    public void getCategories(ResponseWrapper<BaseResponseDataListModel<Categoryitem>> responseWrapper) {
        Call<BaseResponseDataListModel<Categoryitem>> cards = apiService.getOfferCategories();

        RetrofitAPIHelper.enqueue(cards, responseWrapper);
    }

    @Override
    public void getFAQ(String queryBrand, ResponseWrapper<FAQTandMModel<FaqItem>> responseWrapper) {
        Call<FAQTandMModel<FaqItem>> result = apiService.getFAQ(queryBrand);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Sends the balance request model as given; the differently named wrapper parameter is used
     * exactly like the wrappers in the other methods.
     */
    @Override
    public void getGiftCardBalance(GiftCardBalanceRequestModel requestModel, ResponseWrapper<BaseResponseDataModel<GiftCardBalanceResponseModel>> responseWrapperCustomResponse) {
        Call<BaseResponseDataModel<GiftCardBalanceResponseModel>> result = apiService.getGiftCardBalance(requestModel);

        RetrofitAPIHelper.enqueue(result, responseWrapperCustomResponse);
    }

    /**
     * Forwards the query and the numeric offer id in that order; the id is an int, unlike the
     * String brand queries elsewhere.
     */
    @Override
    public void getOfferDetails(String query, int offerId, ResponseWrapper<CommonDetails> responseWrapper) {
        Call<CommonDetails<CommonData>> offer = apiService.getOfferDetails(query, offerId);

        RetrofitAPIHelper.enqueue(offer, responseWrapper);
    }

    /**
     * Plain listing: brand and paging parameters go through with no key, unlike the two hashed
     * variants below.
     */
    @Override
    public void getOffers(String queryBrand, PostParamsModel postParamsModel, ResponseWrapper<PaginatedResponseModel<CommonItem>> responseWrapper) {
        Call<PaginatedResponseModel<CommonItem>> offers = apiService.getOffers(queryBrand, postParamsModel);

        RetrofitAPIHelper.enqueue(offers, responseWrapper);
    }

    /**
     * Recommended and special offers both call getHashedOffers with identical brand and params
     * handling, so for the same key the two methods send the same request and only the key string
     * the caller supplies decides which list comes back.
     */
    @Override
    public void getRecommendedOffers(String queryBrand, PostParamsModel postParamsModel, String hashedKey, ResponseWrapper<PaginatedResponseModel<CommonItem>> responseWrapper) {
        Call<PaginatedResponseModel<CommonItem>> hashedOffers = apiService.getHashedOffers(queryBrand, postParamsModel, hashedKey);

        RetrofitAPIHelper.enqueue(hashedOffers, responseWrapper);
    }

    /**
     * Same body as getRecommendedOffers apart from the key's name, so swapping the keys between
     * the two callers would swap their results.
     */
    @Override
    public void getSpecialOffers(String queryBrand, PostParamsModel postParamsModel, String specialHashedKey, ResponseWrapper<PaginatedResponseModel<CommonItem>> responseWrapper) {
        Call<PaginatedResponseModel<CommonItem>> offers = apiService.getHashedOffers(queryBrand, postParamsModel, specialHashedKey);

        RetrofitAPIHelper.enqueue(offers, responseWrapper);
    }

    /**
     * Returns its own StepsToApplyModel rather than the shared FAQTandMModel wrapper used by the
     * FAQ and terms requests.
     */
    @Override
    public void getStepsToApply(String queryBrand, ResponseWrapper<StepsToApplyModel> responseWrapper) {
        Call<StepsToApplyModel> result = apiService.getStepsToApply(queryBrand);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Shares the FAQTandMModel wrapper with getFAQ and differs only in its item type, TermsItem
     * here versus FaqItem there.
     */
    @Override
    public void getTermsAndConditions(String queryBrand, ResponseWrapper<FAQTandMModel<TermsItem>> responseWrapper) {
        Call<FAQTandMModel<TermsItem>> result = apiService.getTermsAndConditions(queryBrand);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }
}
