package com.galnoto.shukran.modules.onboarding.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.modules.onboarding.State;

/**
 * Sign-in screen: look-up of the member by mobile, e-mail or card, then sign-in (password, OTP, fingerprint)
 * or linking a card that has no identifier.
 */
public interface LookupContract {

    interface View extends BaseOnboardingContract.BaseOnboardingViewContract {

        Context getContext();

        /**
         * The mobile number, e-mail or card number typed in the current state
         */
        String getIdentifier();

        String getPassword();

        void showProgress();

        void hideDynamicProgress();

        void onInvalidIdentifier(State state, int errorCode);

        void onInvalidPassword(int errorCode);

        void onError(int requestCode, Errors errors, int statusCode);

        void updateLookupData(String lookupType, String lookupValue, String dialCode);

        void setDialCode(String dialCode);

        void setCountryFlag(String countryFlag);

        void setMobileLength(int mobileLength);

        void setMobileHint(String mobileHint);
    }

    interface Presenter extends BaseOnboardingContract.Presenter {

        void onContinue();

        void onOtherOptions();

        void getCountryCode();

        void onCountryItemSelected(CountryModel countryModel);

        boolean isFingerPrintSignInAvailable();

        void signInWithRefreshToken();
    }
}
