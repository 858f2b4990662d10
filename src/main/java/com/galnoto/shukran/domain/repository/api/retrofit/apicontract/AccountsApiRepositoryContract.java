/*
 * Declares the account operations a repository must offer. They cover receipts and their filters,
 * password change and reset, profile read and save, the nationality, country and city lookups,
 * contact data, gold progress and benefits, brands, retro claims, terms content and account
 * deletion. Every method returns void and hands its outcome to the ResponseWrapper passed as the
 * last argument, so callers read results from that callback and not from a return value. Response
 * types differ by endpoint: some are wrapped in BaseResponseDataModel, some in
 * BaseResponseDataListModel, and some in the paginated models. The generic argument names the item
 * model.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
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

public interface AccountsApiRepositoryContract {
    /**
     * Takes three ints (id, offset, cashier) plus a dateFilter String. getSpayReceipts below takes
     * the same three ints without a date filter and yields TransactionListModel pages instead of
     * ReceiptsList pages.
     */
    public  void getReceipts(int id, int offset, int cashier, String dateFilter, final ResponseWrapper<PaginatedDataResponseModel<ReceiptsList>> responseWrapper) ;
    public  void getSpayReceipts(int id, int offset, int cashier, final ResponseWrapper<PaginatedDataResponseModel<TransactionListModel>> responseWrapper) ;
    /**
     * getReceiptsFilter and getReceiptsFilterForSpay take only the callback and both deliver the
     * same wrapped ReceiptsFilter type, so one consumer can handle either result.
     */
    public  void getReceiptsFilter (final ResponseWrapper<BaseResponseDataModel<ReceiptsFilter>> responseWrapper) ;
    public  void getReceiptsFilterForSpay (final ResponseWrapper<BaseResponseDataModel<ReceiptsFilter>> responseWrapper) ;
    /**
     * The receipt id here is a String, unlike the int id taken by getReceipts.
     */
    public  void getReceiptDetails(String id, final ResponseWrapper<BaseResponseDataModel<ReceiptDetailModel>> responseWrapper) ;
    /**
     * changePassword and resetPassword take different request types but both report a
     * ChangePasswordResponse, passed to the callback without a base response wrapper.
     */
    public  void changePassword(ChangePasswordRequest request, final ResponseWrapper<ChangePasswordResponse> responseWrapper) ;
    public void resetPassword(ResetPasswordRequest request, final ResponseWrapper<ChangePasswordResponse> responseWrapper) ;
    /**
     * Overloaded by the saveProfileChanges below that takes a ProfileDetailsModel. This one takes
     * an untyped HashMap body, and both report the same wrapped ProfileDetailsModel. The overload
     * that runs is chosen at compile time from the static type of the first argument.
     */
    void saveProfileChanges(HashMap bodyMap, final ResponseWrapper<BaseResponseDataModel<ProfileDetailsModel>> responseWrapper) ;
    void getProfileData(final ResponseWrapper<BaseResponseDataModel<ProfileDetailsModel>> responseWrapper) ;
    /**
     * Nationality and country lists need no argument. Cities are requested for one countrycode, so
     * a country code must be known before getCityList is called.
     */
    void getNationalityList(final ResponseWrapper<BaseResponseDataListModel<NationalityModel>> responseWrapper) ;
    void getCountryList(final ResponseWrapper<BaseResponseDataListModel<CountryModel>> responseWrapper) ;
    void getCityList(String countrycode, final ResponseWrapper<BaseResponseDataListModel<CityModel>> responseWrapper) ;
    void getContactUsData(final ResponseWrapper<BaseResponseDataModel<ContactUsModel>> responseWrapper);
    void saveProfileChanges(ProfileDetailsModel bodyMap, final ResponseWrapper<BaseResponseDataModel<ProfileDetailsModel>> responseWrapper);

    /**
     * getGoldProgress, getGoldBenefits and getGoldBrandBenefits take an explicit authToken, while
     * most other methods here take none. The skeleton method below also yields ProgressDataModel,
     * but inside CommonDetails instead of BaseResponseDataModel.
     */
    void getGoldProgress(String authToken, ResponseWrapper<BaseResponseDataModel<ProgressDataModel>> listResponseWrapper);

    /**
     * Both ForComp methods are keyed by a String receiptId and return paginated results. This one
     * yields TransactionListModel items, like getSpayReceipts, and the next yields ReceiptsList
     * items, like getReceipts.
     */
    public void getReceiptTransListForComp(String receiptId, ResponseWrapper<PaginatedDataResponseModel<TransactionListModel>> listResponseWrapper);

    public  void getReceiptTransForComp(String receiptId, ResponseWrapper<PaginatedDataResponseModel<ReceiptsList>> listResponseWrapper) ;

    /**
     * Delivers a plain list of CommonItem, whereas getBrandsItem delivers a paginated one selected
     * by a token and a PostParamsModel body.
     */
    void getOurBrands(ResponseWrapper<BaseResponseDataListModel<CommonItem>> listResponseWrapper);

    /**
     * History is paged by an int paginationId. submitRetroClaim sends a RetroClaimRequest and
     * reports a RetroClaimResponse that is not wrapped in a base model.
     */
    void getRetroClaimHistory(int paginationId, ResponseWrapper<PaginatedResponseModel<RetroClaimHistory>> retroResponseWrapper);

    void submitRetroClaim(RetroClaimRequest retroClaimRequest, ResponseWrapper<RetroClaimResponse> retroClaimResponseWrapper);

    void getGoldBenefits(String authToken, ResponseWrapper<BaseResponseDataModel<ShukranGoldData>> goldDetailsResponseWrapper);

    void getDeleteAccTerms(ResponseWrapper<DeleteAccTerms> liveData);

    void getShukranGoldSkeleton(ResponseWrapper<CommonDetails<ProgressDataModel>> responseWrapper);

    void getBrandsItem(String token,PostParamsModel filtersBodyModel, ResponseWrapper<PaginatedResponseModel<CommonItem>> listResponseWrapper);

    /**
     * Takes the same authToken and reports the same wrapped type as getGoldBenefits, so one
     * handler can serve both results.
     */
    void getGoldBrandBenefits(String authToken, ResponseWrapper<BaseResponseDataModel<ShukranGoldData>> responseWrapper);
    /**
     * Reports CommonDetails parameterised with CommonData, the same shape that
     * InboxAPIRepositoryContract.getInboxPromotionMessage reports.
     */
    void getLearnHowToClaimShukrans(ResponseWrapper<CommonDetails<CommonData>> responseWrapper);

    /**
     * Claim terms come back as FAQTandMModel<TermsItem>, the type
     * OffersAPIRepositoryContract.getTermsAndConditions also reports, though this call takes no
     * langCode.
     */
    void getClaimsTermsAndCond(ResponseWrapper<FAQTandMModel<TermsItem>> faqResponseWrapper);

    /**
     * Takes the reason as a plain String and reports a DeleteAccModel. The terms from
     * getDeleteAccTerms use the separate DeleteAccTerms type.
     */
    void deleteAccount(String reason, ResponseWrapper<DeleteAccModel> deleteAccModelResponseWrapper);
}
