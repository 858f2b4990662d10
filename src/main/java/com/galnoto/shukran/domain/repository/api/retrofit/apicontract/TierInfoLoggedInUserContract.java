/*
 * Declares the content calls used for a signed-in member: tier info, offer lists, offer detail,
 * gift-card balance, categories, FAQ and several terms pages. Every method returns void and
 * reports through a ResponseWrapper. Offer lists come as a PaginatedResponseModel of CommonItem.
 * The FAQ and terms calls share the generic FAQTandMModel with different item types.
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
import com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember.TierInfoLoggedInUserResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

/**
 * Contract to define the contract for tier info api as loggedin user
 */

public interface TierInfoLoggedInUserContract {

	void getTierInfoLoggedInUserData(String language, PostParamsModel postParamsModel, ResponseWrapper<TierInfoLoggedInUserResponse> responseListener);
	/**
	 * Besides the PostParamsModel, the page size is passed separately as a String.
	 * getSpecialOffers has the same shape, while getOffers takes no page size.
	 */
	void getRecommendedOffers(String language, PostParamsModel model, String pageSize, ResponseWrapper<PaginatedResponseModel<CommonItem>> responseListener);
	void getSpecialOffers(String language, PostParamsModel model, String pageSize, ResponseWrapper<PaginatedResponseModel<CommonItem>> responseListener);
	/**
	 * Takes no language argument; only the GiftCardBalanceRequestModel is passed.
	 */
	void getGiftCardBalance(GiftCardBalanceRequestModel giftCardBalanceVerificationModel, ResponseWrapper<BaseResponseDataModel<GiftCardBalanceResponseModel>> responseListener);
	/**
	 * Uses FAQTandMModel parameterised with TermsItem. getFAQ uses the same wrapper with FaqItem.
	 */
	void getTermsAndConditions(String language,ResponseWrapper<FAQTandMModel<TermsItem>> responseListener);
	void getStepsToApply(String language,ResponseWrapper<StepsToApplyModel> responseListener);
	void getCBCCTermsAndConditions(String language,ResponseWrapper<CBCCTermsAndCondModel> responseListener);
	void getOffers(String language,PostParamsModel model,ResponseWrapper<PaginatedResponseModel<CommonItem>> responseListener);
	/**
	 * The only call here that takes neither a language nor any parameters.
	 */
	void getCategories(ResponseWrapper<BaseResponseDataListModel<Categoryitem>> responseListener);
	/**
	 * A detail lookup keyed by an int id, replying with a raw CommonDetails that has no type
	 * argument.
	 */
	void getOfferDetails(String language,int id,ResponseWrapper<CommonDetails> responseListener);
	void getFAQ(String language,ResponseWrapper<FAQTandMModel<FaqItem>> responseListener);
}
