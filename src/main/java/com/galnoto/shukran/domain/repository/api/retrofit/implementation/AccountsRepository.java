/*
 * Implements the accounts API contract by forwarding each call to an AccountsService created once
 * in the constructor. Every public method follows the same path: it asks apiService for a request
 * built from the caller's arguments, passed unchanged, then hands that request and the listener to
 * RetrofitAPIHelper.enqueue. Nothing is returned, and the reply reaches the ResponseWrapper. No
 * method checks or transforms its inputs, so null or out-of-range values reach the service as
 * given. The calls cover receipts and their filters, retro claims, profile and reference lists,
 * passwords, Gold tier content, brands and account deletion.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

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
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.service.AccountsService;
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel;

import java.util.HashMap;

/**
 *Accounts API Repository implementation class
 */
public class AccountsRepository extends BaseAPIRepository implements AccountsApiRepositoryContract {

    private static final String TAG = "AccountsAPIRepository";
    /**
     * Assigned only in the constructor, so every method can use it without a null check. It is the
     * only route to the network in this class.
     */
    private AccountsService apiService;


    /**
     * Builds the service through the inherited createService, so one AccountsService instance
     * serves every call made on this repository object.
     */
    public AccountsRepository() {
        apiService = createService(AccountsService.class);
    }

    /**
     * Fixed base address for this repository. It reads no state, so every instance reports the
     * same host.
     */
    @Override
    public String getHostUrl() {
       return "https://api.loyalty-app.example/api/v1/";
    }

    /**
     * Arguments are forwarded in the order pageNo, pageSize, offset, language. Swapping the three
     * ints would still compile, because they share a type.
     */
    @Override
    public void getReceipts(int pageNo, int pageSize,int offset, String language, ResponseWrapper<PaginatedDataResponseModel<ReceiptsList>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getReceipts(pageNo,pageSize,offset, language),responseListener);
    }

    /**
     * Takes only a language and no paging values. It returns ReceiptsList pages, whereas
     * getReceiptTransListForComp, given the same argument, returns TransactionListModel pages.
     */
    @Override
    public void getReceiptTransForComp(String language, ResponseWrapper<PaginatedDataResponseModel<ReceiptsList>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getReceiptTransForComp(language),responseListener);
    }

    @Override
    public void getReceiptTransListForComp(String language, ResponseWrapper<PaginatedDataResponseModel<TransactionListModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getReceiptTransListForComp(language),responseListener);
    }

    /**
     * The transaction id is passed as a String exactly as the caller gives it.
     */
    @Override
    public void getReceiptDetails(String transactionId, ResponseWrapper<BaseResponseDataModel<ReceiptDetailModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getReceiptDetails(transactionId) ,responseListener);
    }

    /**
     * getReceiptsFilterForSpay returns the same ReceiptsFilter shape from a separate service
     * method.
     */
    @Override
    public void getReceiptsFilter(ResponseWrapper<BaseResponseDataModel<ReceiptsFilter>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getReceiptsFilter(),responseListener);
    }

    /**
     * Paged like getReceipts but without a language. Its pages hold TransactionListModel rather
     * than ReceiptsList.
     */
    @Override
    public void getSpayReceipts(int pageNo, int pageSize, int offset, ResponseWrapper<PaginatedDataResponseModel<TransactionListModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getSpayReceipts(pageNo,pageSize,offset) ,responseListener);
    }

    @Override
    public void getReceiptsFilterForSpay(ResponseWrapper<BaseResponseDataModel<ReceiptsFilter>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getReceiptsFilterForSpay(),responseListener);
    }

    /**
     * The RetroClaimResponse reply reaches the listener without a BaseResponseDataModel wrapper.
     */
    @Override
    public void submitRetroClaim(RetroClaimRequest request, ResponseWrapper<RetroClaimResponse> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.submitRetroClaim(request) , responseListener);
    }

    /**
     * Only a page number is sent. Unlike the receipt lists, no page size or offset is passed.
     */
    @Override
    public void getRetroClaimHistory(int pageNo, ResponseWrapper<PaginatedResponseModel<RetroClaimHistory>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getRetroClaimHistory(pageNo) , responseListener);
    }

    /**
     * Uses CommonDetails parameterised with CommonData. getShukranGoldSkeleton uses the same
     * wrapper with ProgressDataModel.
     */
    @Override
    public void getLearnHowToClaimShukrans(ResponseWrapper<CommonDetails<CommonData>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getLearnHowToClaimShukrans(),responseListener);
    }

    @Override
    public void getClaimsTermsAndCond(ResponseWrapper<FAQTandMModel<TermsItem>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getClaimsTermsAndCond(),responseListener);
    }

    /**
     * Takes no argument, so no user identifier is passed from here.
     */
    @Override
    public void getProfileData(ResponseWrapper<BaseResponseDataModel<ProfileDetailsModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getProfileData(),responseListener);
    }

    @Override
    public void getOurBrands(ResponseWrapper<BaseResponseDataListModel<CommonItem>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getOurBrands(),responseListener);
    }

    @Override
    public void getContactUsData(ResponseWrapper<BaseResponseDataModel<ContactUsModel>> responseListener) {
             RetrofitAPIHelper.enqueue(apiService.getContactUsData(),responseListener);
    }

    /**
     * The country, city and nationality lists all come as BaseResponseDataListModel. Only
     * getCityList takes a language.
     */
    @Override
    public void getCountryList(ResponseWrapper<BaseResponseDataListModel<CountryModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getCountryList(),responseListener);
    }

    @Override
    public void getCityList(String language, ResponseWrapper<BaseResponseDataListModel<CityModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getCityList(language),responseListener);
    }

    @Override
    public void getNationalityList(ResponseWrapper<BaseResponseDataListModel<NationalityModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getNationalityList(),responseListener);
    }

    /**
     * Typed overload, chosen when the argument's static type is ProfileDetailsModel. The HashMap
     * overload further down is picked for maps, and both reply with ProfileDetailsModel.
     */
    @Override
    public void saveProfileChanges(ProfileDetailsModel profileDetailsModel, ResponseWrapper<BaseResponseDataModel<ProfileDetailsModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.saveProfileChanges(profileDetailsModel),responseListener);
    }

    /**
     * Shares ChangePasswordResponse with changePassword, so one handler type can serve both the
     * reset and the change.
     */
    @Override
    public void resetPassword(ResetPasswordRequest resetPasswordRequest, ResponseWrapper<ChangePasswordResponse> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.resetPassword(resetPasswordRequest),responseListener);
    }

    @Override
    public void changePassword(ChangePasswordRequest changePasswordRequest, ResponseWrapper<ChangePasswordResponse> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.changePassword(changePasswordRequest) , responseListener);
    }

    /**
     * Same ProgressDataModel payload as getGoldProgress, but under CommonDetails instead of
     * BaseResponseDataModel, so the two listeners are not interchangeable.
     */
    @Override
    public void getShukranGoldSkeleton(ResponseWrapper<CommonDetails<ProgressDataModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getShukranGoldSkeleton(), responseListener);
    }

    @Override
    public void getGoldProgress(String language, ResponseWrapper<BaseResponseDataModel<ProgressDataModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getGoldProgress(language), responseListener);
    }

    /**
     * getGoldBrandBenefits has the same signature and reply type and differs only in the service
     * method it calls.
     */
    @Override
    public void getGoldBenefits(String language, ResponseWrapper<BaseResponseDataModel<ShukranGoldData>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getGoldBenefits(language), responseListener);
    }

    @Override
    public void getGoldBrandBenefits(String language, ResponseWrapper<BaseResponseDataModel<ShukranGoldData>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getGoldBrandBenefits(language), responseListener);
    }

    /**
     * Sends only the language. The reply is a DeleteAccModel delivered without a wrapper.
     */
    @Override
    public void deleteAccount(String language, ResponseWrapper<DeleteAccModel> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.deleteAccount(language), responseListener);
    }

    @Override
    public void getDeleteAccTerms(ResponseWrapper<DeleteAccTerms> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getDeleteAccTerms(), responseListener);
    }

    /**
     * Delegates to the service method getBrandItem with the language and the PostParamsModel, and
     * replies with a paginated CommonItem list.
     */
    @Override
    public void getBrandsItem(String language, PostParamsModel paramsModel, ResponseWrapper<PaginatedResponseModel<CommonItem>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.getBrandItem(language,paramsModel) , responseListener);
    }

    /**
     * Map overload of saveProfileChanges. The untyped HashMap goes straight to the matching
     * service overload, so its field names and value types are not checked at compile time.
     */
    @Override
    public void saveProfileChanges(HashMap profileDetailsModel, ResponseWrapper<BaseResponseDataModel<ProfileDetailsModel>> responseListener) {
        RetrofitAPIHelper.enqueue(apiService.saveProfileChanges(profileDetailsModel) , responseListener);
    }

}
