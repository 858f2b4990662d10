/*
 * Drives a loyalty-partner OTP screen. It asks the backend for an OTP, tells the view how to lay
 * out the OTP field and start its timer, then verifies the entered code and routes the view by the
 * returned state. Each request builds a new interactor over a fresh PromotionsAPIRepository and
 * answers through an anonymous callback that does nothing once the view is no longer active. The
 * generate calls store an analytics event label and the verify calls store an analytics action,
 * which the view reads back through getEventCategory and getAction. A separate call fetches a
 * contact phone number for the view.
 */
package com.galnoto.shukran.modules.promotions.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.NequatyDataInteractorImpl
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.GetCallUsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CallUsResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyPartnerOTPModel
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.model.GenerateOtpModel
import com.galnoto.shukran.modules.commons.widgets.model.LoyaltyPartnerOtpVerificationResponse
import com.galnoto.shukran.modules.promotions.contract.LoyaltyOTPVerificationContract

class LoyaltyOTPVerificationPresenter(mView: LoyaltyOTPVerificationContract.View) :
    BasePresenter<LoyaltyOTPVerificationContract.View?>(mView),LoyaltyOTPVerificationContract.Presenter{

    /**
     * Analytics event label from the latest successful generate response. It is null until one
     * arrives, or when that response has no analytics model.
     */
    private var eventCategory: String? = null
    /**
     * Analytics action from the latest verify response that carried data. It is overwritten on
     * every such response, whatever its state.
     */
    private var action: String? = null

    /**
     * Wraps identifierToken in a TempTokenModel. When the response's success flag is true, the
     * view gets the titles, the OTP field settings (length, dataPath, type) and a started
     * countdown, and a "view" analytics event is logged.
     */
    override fun generateOtp(identifierToken: String) {

        val tempTokenModel = TempTokenModel()
        tempTokenModel.token = identifierToken
        NequatyDataInteractorImpl(PromotionsAPIRepository()).generateOTP(
            tempTokenModel,
            object : InteractorCallback<BaseResponseDataModel<GenerateOtpModel>> {
                override fun onSuccess(model: BaseResponseDataModel<GenerateOtpModel>?, responseCode: Int) {
                    if (isViewActive()) {
                        view?.endShimmer()
                        if (model?.data?.success!!){
                            model?.data?.let { data ->
                            view?.setTitles(data.title,data.message)
                            view?.setOTPFieldView(data.otp_length,data.dataPath,data.type)
                            view?.startCountDownTimer()
                                // This is assigned before handleGAEvents runs, so getEventCategory
                                // already returns this label if the view asks for it during that
                                // call.
                                eventCategory=data.googleAnalyticsModel?.eventLabel
                                view?.handleGAEvents("view","NA")
                        } }
                        else{
                            // A false success flag is turned into an Errors that carries the
                            // server's message. It goes through this callback's own onError with
                            // request code 200, so the view shows it by the same path as a failed
                            // request, and endShimmer is called a second time.
                            val errors=Errors()
                            errors.message=model?.data?.message
                            onError(responseCode,errors, 200)
                        }

                    }
                }

                // The shimmer is ended before the error is handed on, so the loading state clears
                // whatever the view does with the error.
                override fun onError(errorCode: Int, errors: Errors?, requestCode: Int) {
                    if (isViewActive()) {
                        view?.endShimmer()
                        view?.onError(errorCode, errors, requestCode)
                    }
                }
            }
        )
    }

    /**
     * Follows the same flow as generateOtp, except that clickPath is also passed to the
     * interactor. Its success and error handling match line for line.
     */
    override fun generateOtpWithDataPath(identifierToken: String,clickPath:String) {

        val tempTokenModel = TempTokenModel()
        tempTokenModel.token = identifierToken
        NequatyDataInteractorImpl(PromotionsAPIRepository()).generateOTPwithDataPath(clickPath,
            tempTokenModel,
            object : InteractorCallback<BaseResponseDataModel<GenerateOtpModel>> {
                override fun onSuccess(model: BaseResponseDataModel<GenerateOtpModel>?, responseCode: Int) {
                    if (isViewActive()) {
                        view?.endShimmer()
                        if (model?.data?.success!!){
                            model?.data?.let { data ->
                                view?.setTitles(data.title,data.message)
                                view?.setOTPFieldView(data.otp_length,data.dataPath,data.type)
                                view?.startCountDownTimer()
                                eventCategory=data.googleAnalyticsModel?.eventLabel
                                view?.handleGAEvents("view","NA")
                            }
                        }
                        else{
                            val errors=Errors()
                            errors.message=model?.data?.message
                            onError(responseCode,errors, 200)
                        }

                    }
                }

                override fun onError(errorCode: Int, errors: Errors?, requestCode: Int) {
                    if (isViewActive()) {
                        view?.endShimmer()
                        view?.onError(errorCode, errors, requestCode)
                    }
                }
            }
        )
    }

    /**
     * Sends the token and the entered otp. For any response that has data, progress is hidden, the
     * analytics action is stored and the view call is picked by state. A null data object, or a
     * state no branch names, only ends the shimmer.
     */
    override fun verifyOTP(identifierToken: String,otp:String) {

        val tempTokenModel = VerifyPartnerOTPModel()
        tempTokenModel.token = identifierToken
        tempTokenModel.otp = otp

        NequatyDataInteractorImpl(PromotionsAPIRepository()).verifyOTP(
            tempTokenModel,
            object : InteractorCallback<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>> {
                override fun onSuccess(
                    model: BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>?,
                    responseCode: Int
                ) {
                    if (isViewActive()) {
                        view?.endShimmer()
                        model?.data?.let { otpData->
                            view?.hideDynamicProgress()
                            action=otpData.googleAnalyticsModel?.action
                            // For example, a state of "FAILED" still goes to onConversionSuccess,
                            // with "FAILED" passed as the third argument so the view can tell the
                            // outcomes apart. "LINKED" shows the alert texts instead.
                            // "IGNORE_OTP_CHOOSE_SCREEN" hands over identificationToken and
                            // dataPath to open the point conversion screen.
                            when(otpData.state){
                                "PENDING",
                                "FAILED",
                                "COMPLETED",
                                "SUCCESS" -> {
                                    view?.onConversionSuccess(otpData.title,otpData.description,otpData.state)}
                                "LINKED" -> {
                                    view?.onLinkedSuccess(otpData.alertTitle,otpData.alertDescription)}
                                "IGNORE_OTP_CHOOSE_SCREEN" -> {
                                    view?.showPartnerPointConversionScreen(otpData.identificationToken,otpData.dataPath)}

                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errors: Errors?, requestCode: Int) {
                    if (isViewActive()) {
                        view?.endShimmer()
                        view?.onError(errorCode, errors, requestCode)
                    }
                }
            }
        )
    }
    /**
     * Works like verifyOTP, except that dataPath is passed to the interactor. Its when has no
     * "IGNORE_OTP_CHOOSE_SCREEN" branch, so that state here only ends the shimmer, hides progress
     * and stores the action.
     */
    override fun verifyOTPWithDataPath(dataPath: String,identifierToken: String,otp:String) {

        val tempTokenModel = VerifyPartnerOTPModel()
        tempTokenModel.token = identifierToken
        tempTokenModel.otp = otp

        NequatyDataInteractorImpl(PromotionsAPIRepository()).verifyOTPwithDataPath(dataPath,
            tempTokenModel,
            object : InteractorCallback<BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>> {
                override fun onSuccess(
                    model: BaseResponseDataModel<LoyaltyPartnerOtpVerificationResponse>?,
                    responseCode: Int
                ) {
                    if (isViewActive()) {
                        view?.endShimmer()
                        model?.data?.let { otpData->
                            view?.hideDynamicProgress()
                            action=otpData.googleAnalyticsModel?.action
                            when(otpData.state){
                                "PENDING",
                                "FAILED",
                                "COMPLETED",
                                "SUCCESS" -> {
                                    view?.onConversionSuccess(otpData.title,otpData.description,otpData.state)}
                                "LINKED" -> {
                                    view?.onLinkedSuccess(otpData.alertTitle,otpData.alertDescription)}

                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errors: Errors?, requestCode: Int) {
                    if (isViewActive()) {
                        view?.endShimmer()
                        view?.onError(errorCode, errors, requestCode)
                    }
                }
            }
        )
    }

    /**
     * Returns null until a generate call has succeeded.
     */
    override fun getEventCategory(): String? {
        return eventCategory
    }

    /**
     * Returns null until a verify response with data has arrived.
     */
    override fun getAction(): String? {
        return action
    }

    /**
     * Uses a different interactor and repository from the OTP calls. Both outcomes call
     * hideDynamicProgress rather than endShimmer.
     */
    override fun getContactNumber() {


        GetCallUsInteractorImpl(OnBoardingAPIRepository()).getCallUsNumber(object :
            InteractorCallback<BaseResponseDataModel<CallUsResponse>> {
            override fun onError(errorCode: Int, error: Errors, requestCode: Int) {

                if (isViewActive()) {
                    view!!.hideDynamicProgress()
                    view!!.onError(errorCode, error, requestCode)
                }

            }

            override fun onSuccess(model: BaseResponseDataModel<CallUsResponse>?, responseCode: Int) {
                if (isViewActive()) {
                    view?.hideDynamicProgress()
                    // Only a non-empty phone number reaches the view. When the response has no
                    // data, progress is hidden and nothing else happens.
                    model?.data?.let { data ->
                        if (data.phone?.isNotEmpty()!!) {
                            view?.onCallUsResponseSuccess(data.phone)
                        }
                    }
                }
            }
        }
        )
    }

}
