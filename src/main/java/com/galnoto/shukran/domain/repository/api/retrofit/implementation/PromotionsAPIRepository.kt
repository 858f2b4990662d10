/*
 * Handles loyalty partner and promotion requests, including promotion details, number
 * verification, points conversion, partner details, account unlinking, OTP generation and
 * verification, chooser components and transaction history. A PromotionsService is created once
 * per repository instance. Every method maps its arguments onto one service call and hands that
 * call, with the caller's ResponseWrapper, to RetrofitAPIHelper.enqueue. Several operations come
 * in pairs, one without and one with an extra path argument, and callers choose by the arguments
 * and response type they have. Nothing is stored between calls, and results reach callers only
 * through their callbacks.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.PromotionsAPIRepositoryContract
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LoyaltyConversionRequestModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyPartnerOTPModel
import com.galnoto.shukran.domain.repository.api.retrofit.service.PromotionsService
import com.galnoto.shukran.modules.commons.widgets.model.CoalitionModel
import com.galnoto.shukran.modules.commons.widgets.model.GenerateOtpModel
import com.galnoto.shukran.modules.commons.widgets.model.LoyaltyPartnerOtpVerificationResponse
import com.galnoto.shukran.modules.commons.widgets.model.NequatyData
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionResponseModel
import com.galnoto.shukran.modules.commons.widgets.model.PartnerDetailsModel
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryResponse

class PromotionsAPIRepository : BaseAPIRepository(), PromotionsAPIRepositoryContract {
    /**
     * The base class's createService builds this once, and every method in the class shares it.
     */
    private val apiService: PromotionsService = createService(PromotionsService::class.java)

    /**
     * Sends the url and the numeric id unchanged, and the response is generic CommonDetails of
     * CommonData.
     */
    override fun getDetails(
        url: String,
        id: Int,
        callback: ResponseWrapper<CommonDetails<CommonData>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.getDetails(url, id), callback)
    }

    override fun verifyNumber(
        url: String,
        request: CoalitionVerifyRequestModel,
        callback: ResponseWrapper<BaseResponseDataModel<CoalitionVerifyResponseModel>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.verifyNumber(url, request), callback)
    }

    /**
     * This overload takes actionPath, and its result is a PartnerConversionResponseModel. The
     * overload at the end of the class has no actionPath and returns plain CommonData.
     */
    override fun convertPoints(
        actionPath: String,
        token: String,
        request: LoyaltyConversionRequestModel,
        callback: ResponseWrapper<BaseResponseDataModel<PartnerConversionResponseModel>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.convertPoints(actionPath, token, request), callback)
    }

    /**
     * Sends partner, mode and the fixed string "4.1.59", the same literal that
     * HomeAPIRepository.getShukranPayCardDetails uses. Unlike most methods here, it takes no url.
     */
    override fun getPartnerDetails(
        partner: String,
        mode: String,
        callback: ResponseWrapper<BaseResponseDataModel<PartnerDetailsModel>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.getPartnerDetails(partner, mode, "4.1.59"), callback)
    }

    override fun getLoyaltyConverterData(
        url: String,
        callback: ResponseWrapper<BaseResponseDataModel<CoalitionModel>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.getLoyaltyConverterData(url), callback)
    }

    /**
     * Reuses CoalitionVerifyRequestModel, the request type that verifyNumber also uses, and
     * returns a CoalitionModel like getLoyaltyConverterData.
     */
    override fun unlinkAccount(
        path: String,
        requestModel: CoalitionVerifyRequestModel,
        callback: ResponseWrapper<BaseResponseDataModel<CoalitionModel>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.unlinkAccount(path, requestModel), callback)
    }

    /**
     * Sends only the VerifyPartnerOTPModel. verifyOTPwithDataPath sends the same model and expects
     * the same response type, but also passes a data path.
     */
    override fun verifyOTP(
        verifyPartnerOTPModel: VerifyPartnerOTPModel,
        callback: ResponseWrapper<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.verifyOTP(verifyPartnerOTPModel), callback)
    }

    /**
     * dataPath is passed to the service first, followed by the OTP model.
     */
    override fun verifyOTPwithDataPath(
        dataPath: String,
        verifyPartnerOTPModel: VerifyPartnerOTPModel,
        callback: ResponseWrapper<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.verifyOTPwithDataPath(dataPath, verifyPartnerOTPModel), callback)
    }

    /**
     * Sends only the TempTokenModel. generateOTPwithDataPath returns the same GenerateOtpModel but
     * also passes a data path.
     */
    override fun generateOTP(
        tempTokenModel: TempTokenModel,
        callback: ResponseWrapper<BaseResponseDataModel<GenerateOtpModel>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.generateOTP(tempTokenModel), callback)
    }

    override fun generateOTPwithDataPath(
        dataPath: String,
        tempTokenModel: TempTokenModel,
        callback: ResponseWrapper<BaseResponseDataModel<GenerateOtpModel>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.generateOTPwithDataPath(dataPath, tempTokenModel), callback)
    }

    /**
     * Both getComponentData overloads call the service's getChooserComponentData, and this one
     * sends only the identifier.
     */
    override fun getComponentData(
        identifier: String,
        callback: ResponseWrapper<CommonDetails<CommonData>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.getChooserComponentData(identifier), callback)
    }

    override fun getComponentData(
        identifier: String,
        dataPath: String,
        callback: ResponseWrapper<CommonDetails<CommonData>>
    ) {
        // Passes dataPath before identifier, the reverse of this overload's parameter order, so
        // the two strings must stay in this order at the service call.
        RetrofitAPIHelper.enqueue(apiService.getChooserComponentData(dataPath, identifier), callback)
    }

    /**
     * Takes no arguments besides callback, and the result is a single NequatyData.
     */
    override fun getNequatyData(callback: ResponseWrapper<BaseResponseDataModel<NequatyData>>) {
        RetrofitAPIHelper.enqueue(apiService.getNequatyData(), callback)
    }

    /**
     * Yields a typed TransactionHistoryResponse, while getTransactionData below returns generic
     * CommonDetails of CommonData. Both take only a url.
     */
    override fun getTransactionList(
        url: String,
        callback: ResponseWrapper<BaseResponseDataModel<TransactionHistoryResponse>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.getTransactionList(url), callback)
    }

    override fun getTransactionData(
        url: String,
        callback: ResponseWrapper<CommonDetails<CommonData>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.getTransactionData(url), callback)
    }

    /**
     * This overload has no actionPath. It uses the same token and request model as the other
     * convertPoints, but its callback expects CommonData, so callers pick the overload by the
     * response type they handle.
     */
    override fun convertPoints(
        token: String,
        request: LoyaltyConversionRequestModel,
        callback: ResponseWrapper<BaseResponseDataModel<CommonData>>
    ) {
        RetrofitAPIHelper.enqueue(apiService.convertPoints(token, request), callback)
    }

}
