/*
 * Declares the view and presenter pair for one-time code verification. The presenter generates and
 * verifies a code for a phone number, with variants that also take a data path. The view lays out
 * the code field from a length, parameter and expiry message, and starts a countdown. It also
 * reports conversion, linking or call-us success.
 */
package com.galnoto.shukran.modules.promotions.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface LoyaltyOTPVerificationContract {

    interface View : BaseView {
        fun endShimmer()
        fun onError(code: Int, errors: Errors?, statusCode: Int)
        fun setOTPFieldView(length: Int, otpParam: String, expireMsg: String)
        fun onConversionSuccess(contactNo: String, noPoints: String, pointLabel: String)
        fun onLinkedSuccess(countryCode: String, mobileNo: String)
        fun startCountDownTimer()
        fun setTitles(mainTitle: String, subtitle: String)
        fun showPartnerPointConversionScreen(mobileNm: String, actionType: String)
        fun onCallUsResponseSuccess(message: String)
        fun handleGAEvents(screenType: String, action: String)
        fun hideDynamicProgress()
    }

    interface Presenter : ScopedPresenter {
        fun generateOtp(phoneNumber: String)
        fun verifyOTP(otp: String, phoneNumber: String)
        /**
         * These mirror generateOtp and verifyOTP, adding a data path argument.
         */
        fun generateOtpWithDataPath(phoneNumber: String, dataPath: String)
        fun verifyOTPWithDataPath(otp: String, phoneNumber: String, dataPath: String)
        fun getEventCategory(): String?
        fun getAction(): String?
        fun getContactNumber()
    }
}
