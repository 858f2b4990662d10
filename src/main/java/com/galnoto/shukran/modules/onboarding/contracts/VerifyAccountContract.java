/*
 * Declares the two sides of the account verification screen. The presenter holds the temporary
 * token, origin and captcha token, and starts OTP generation, OTP verification, token login and
 * the contact number lookup. The view receives the results through its success and error
 * callbacks, and reports progress and toast text.
 */
package com.galnoto.shukran.modules.onboarding.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GenerateOtpResponse;

public interface VerifyAccountContract {

    interface View extends BaseOnboardingContract.BaseOnboardingViewContract {

        void onAccountVerificationFailure(String message);

        void hideDynamicProgress();

        Context getContext();

        void updateToastBundle(String header, String message);

        void updateBundleTempToken(String token);

        boolean isOnBoardingNewTask();

        /**
         * Both error callbacks carry the request code, the Errors body and a status code, so a
         * single view method can tell which call failed.
         */
        void onGenerateOtpError(int requestCode, Errors errors, int statusCode);

        void onOtpGenerationSuccess(GenerateOtpResponse response);

        void onError(int requestCode, Errors errors, int statusCode);

        void onCallUsResponseSuccess(String phone);
    }

    interface Presenter extends BaseOnboardingContract.Presenter {

        void tokenLogin(String tempToken);

        void verifyAccount(String otp, int confirmAccount);

        void generateOtp();

        void setToken(String token);

        void setOrigin(String origin);

        String getToken();

        void getContactNumber();

        void setCaptchaToken(String token);

        String getCaptchaToken();
    }
}
