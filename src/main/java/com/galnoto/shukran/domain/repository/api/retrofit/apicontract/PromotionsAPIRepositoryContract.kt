/*
 * Declares the promotions and loyalty-partner calls a repository must offer, each reporting its
 * result to a ResponseWrapper listener instead of a return value. Partner linking is covered by
 * number verification, OTP generation and checking, point conversion and unlinking, while
 * transaction and component content reuse the CommonDetails of CommonData shape. Several calls
 * come as overloads or path-taking twins, so callers pick a variant by the arguments they hold.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LoyaltyConversionRequestModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyPartnerOTPModel
import com.galnoto.shukran.modules.commons.widgets.model.CoalitionModel
import com.galnoto.shukran.modules.commons.widgets.model.GenerateOtpModel
import com.galnoto.shukran.modules.commons.widgets.model.LoyaltyPartnerOtpVerificationResponse
import com.galnoto.shukran.modules.commons.widgets.model.NequatyData
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionResponseModel
import com.galnoto.shukran.modules.commons.widgets.model.PartnerDetailsModel
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryResponse

/**
 * Contract class define the API which is supported to get the Promotions data.
 * */
interface PromotionsAPIRepositoryContract {
    /**
     * Fetches a CoalitionModel, the same result type unlinkAccount returns.
     */
    fun getLoyaltyConverterData(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<CoalitionModel>>)
    /**
     * Takes no data path; the request body is a TempTokenModel.
     */
    fun generateOTP(request: TempTokenModel,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<GenerateOtpModel>>)
    /**
     * Same request and result as generateOTP, but against the caller-supplied path.
     */
    fun generateOTPwithDataPath(path:String,request: TempTokenModel,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<GenerateOtpModel>>)
    /**
     * Takes no data path; the request is a VerifyPartnerOTPModel and the result a
     * LoyaltyPartnerOtpVerificationResponse.
     */
    fun verifyOTP(request: VerifyPartnerOTPModel, responseWrapperListener: ResponseWrapper<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>)
    fun verifyOTPwithDataPath(path:String,request: VerifyPartnerOTPModel, responseWrapperListener: ResponseWrapper<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>)
    /**
     * CoalitionVerifyRequestModel is also the request type of unlinkAccount.
     */
    fun verifyNumber(dataPath:String,requestModel:CoalitionVerifyRequestModel, responseWrapperListener: ResponseWrapper<BaseResponseDataModel<CoalitionVerifyResponseModel>>)
    /**
     * Overload without a partner id; its result is plain CommonData.
     */
    fun convertPoints(dataPath:String,loyaltyConversionRequestModel: LoyaltyConversionRequestModel, responseWrapperListener: ResponseWrapper<BaseResponseDataModel<CommonData>>)
    /**
     * Adding partnerId changes the result to PartnerConversionResponseModel, so the two overloads
     * are not interchangeable.
     */
    fun convertPoints(dataPath:String,partnerId:String,loyaltyConversionRequestModel: LoyaltyConversionRequestModel, responseWrapperListener: ResponseWrapper<BaseResponseDataModel<PartnerConversionResponseModel>>)
    fun getTransactionData(dataPath:String,responseWrapperListener: ResponseWrapper<CommonDetails<CommonData>>)
    /**
     * Unlike getTransactionData, the history comes as a typed TransactionHistoryResponse.
     */
    fun getTransactionList(dataPath:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<TransactionHistoryResponse>>)
    fun getComponentData(dataPath:String,responseWrapperListener: ResponseWrapper<CommonDetails<CommonData>>)
    /**
     * Overload that takes a pageTitle ahead of the path; both overloads return CommonDetails of
     * CommonData.
     */
    fun getComponentData(pageTitle:String,dataPath:String,responseWrapperListener: ResponseWrapper<CommonDetails<CommonData>>)
    /**
     * Takes no path or request at all, only the listener.
     */
    fun getNequatyData(responseWrapperListener: ResponseWrapper<BaseResponseDataModel<NequatyData>>)
    fun unlinkAccount(dataPath:String,requestModel:CoalitionVerifyRequestModel, responseWrapperListener: ResponseWrapper<BaseResponseDataModel<CoalitionModel>>)
    /**
     * page selects the page of detail content for dataPath.
     */
    fun getDetails(dataPath:String,page:Int, responseWrapper: ResponseWrapper<CommonDetails<CommonData>>)
    /**
     * partnerId is passed apart from the path; the result is a single PartnerDetailsModel.
     */
    fun getPartnerDetails(dataPath:String,partnerId:String,responseWrapperListener: ResponseWrapper<BaseResponseDataModel<PartnerDetailsModel>>)

}
