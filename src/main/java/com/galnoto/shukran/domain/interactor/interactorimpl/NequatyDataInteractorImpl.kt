/*
 * Handles loyalty partner calls against the promotions repository: reading partner details and
 * Nequaty data, generating an OTP from a temporary token model, and verifying an OTP. Generation
 * and verification each come in a plain form and in a form that takes a data path first and calls
 * the repository's withDataPath counterpart. Every method wraps its callback with the same request
 * id 193, so the id alone does not show which call a response belongs to.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.NequatyDataInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyPartnerOTPModel
import com.galnoto.shukran.modules.commons.widgets.model.GenerateOtpModel
import com.galnoto.shukran.modules.commons.widgets.model.LoyaltyPartnerOtpVerificationResponse
import com.galnoto.shukran.modules.commons.widgets.model.NequatyData
import com.galnoto.shukran.modules.commons.widgets.model.PartnerDetailsModel

class NequatyDataInteractorImpl(private val repository: PromotionsAPIRepository) :
    NequatyDataInteractor {

    override fun getRequestId(): Int = 193

    /**
     * This class passes partner and mode through without any checks.
     */
    override fun getPartnerDetails(partner: String, mode: String, callback: InteractorCallback<BaseResponseDataModel<PartnerDetailsModel>>) {
        repository.getPartnerDetails(partner, mode, ResponseWrapper(callback, requestId))
    }

    override fun getData(callback: InteractorCallback<BaseResponseDataModel<NequatyData>>) {
        repository.getNequatyData(ResponseWrapper(callback, requestId))
    }

    /**
     * Generates an OTP from a TempTokenModel, and the result arrives through the callback as a
     * GenerateOtpModel.
     */
    override fun generateOTP(
        tempTokenModel: TempTokenModel,
        callback: InteractorCallback<BaseResponseDataModel<GenerateOtpModel>>
    ) {
        repository.generateOTP(tempTokenModel, ResponseWrapper(callback, requestId))
    }

    override fun generateOTPwithDataPath( dataPath: String,tempTokenModel: TempTokenModel,callback: InteractorCallback<BaseResponseDataModel<GenerateOtpModel>>) {
        repository.generateOTPwithDataPath(dataPath , tempTokenModel, ResponseWrapper(callback, requestId))
    }


    /**
     * Both verify variants deliver a LoyaltyPartnerOtpVerificationResponse, and they mirror the
     * generate variants in which form takes a data path.
     */
    override fun verifyOTP(
        verifyPartnerOTPModel: VerifyPartnerOTPModel,
        callback: InteractorCallback<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>
    ) {
        repository.verifyOTP(verifyPartnerOTPModel, ResponseWrapper(callback, requestId))
    }

    override fun verifyOTPwithDataPath(dataPath:String ,verifyPartnerOTPModel: VerifyPartnerOTPModel,
                                       callback: InteractorCallback<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>
    ) {
        repository.verifyOTPwithDataPath(dataPath, verifyPartnerOTPModel, ResponseWrapper(callback, requestId))
    }
}
