/*
 * Contract for a Nequaty partner flow covering Nequaty data, partner details, and OTP generation
 * and verification, each reported through its own typed callback. There are two OTP pairs: one
 * without a path and one that takes a caller-supplied dataPath while keeping the same request and
 * result types.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyPartnerOTPModel
import com.galnoto.shukran.modules.commons.widgets.model.GenerateOtpModel
import com.galnoto.shukran.modules.commons.widgets.model.LoyaltyPartnerOtpVerificationResponse
import com.galnoto.shukran.modules.commons.widgets.model.NequatyData
import com.galnoto.shukran.modules.commons.widgets.model.PartnerDetailsModel

interface NequatyDataInteractor : BaseInteractorImpl {
    /**
     * Takes no arguments and reports NequatyData wrapped in BaseResponseDataModel.
     */
    fun getData(callback: InteractorCallback<BaseResponseDataModel<NequatyData>>)
    /**
     * Loads the PartnerDetailsModel for partnerId under the given dataPath.
     */
    fun getPartnerDetails(
        dataPath: String, partnerId: String,
        callback: InteractorCallback<BaseResponseDataModel<PartnerDetailsModel>>
    )

    /**
     * Sends a TempTokenModel and reports a GenerateOtpModel.
     */
    fun generateOTP(
        request: TempTokenModel,
        callback: InteractorCallback<BaseResponseDataModel<GenerateOtpModel>>
    )
    /**
     * Sends a VerifyPartnerOTPModel and reports a LoyaltyPartnerOtpVerificationResponse.
     */
    fun verifyOTP(
        request: VerifyPartnerOTPModel,
        callback: InteractorCallback<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>
    )

    /**
     * Same request and result types as generateOTP, plus a dataPath the caller chooses.
     */
    fun generateOTPwithDataPath(
        dataPath: String,
        request: TempTokenModel,
        callback: InteractorCallback<BaseResponseDataModel<GenerateOtpModel>>
    )

    /**
     * Same request and result types as verifyOTP, plus a dataPath the caller chooses.
     */
    fun verifyOTPwithDataPath(
        dataPath: String,
        request: VerifyPartnerOTPModel,
        callback: InteractorCallback<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>>
    )
}
