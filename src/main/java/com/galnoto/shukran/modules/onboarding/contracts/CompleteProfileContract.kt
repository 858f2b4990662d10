/*
 * Defines the profile form used for sign-up and for completing a profile. The presenter checks
 * each field through its validate methods, and the view offers set...Error calls taking an Int
 * code, setProperty... switches for each input, and setters for fetched values. Both interfaces
 * extend the base onboarding contract, so the same pair also carries the member's server-state
 * routing.
 */
package com.galnoto.shukran.modules.onboarding.contracts

import android.content.Context
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel

interface CompleteProfileContract {

    interface View : BaseOnboardingContract.BaseOnboardingViewContract {

        /**
         * Nullable, so an implementation may return no context.
         */
        val context: Context?

        fun showProgress()

        fun hideDynamicProgress()

        fun onError(code: Int, errors: Errors?, requestCode: Int)

        fun onFetchProfileSuccess()

        /**
         * Sets the number; the overload without an argument clears it instead.
         */
        fun setPhoneNumber(phone: String?)

        /**
         * Clears the phone number (the country code changed)
         */
        fun setPhoneNumber()

        fun setPhoneNumberMaxLength(length: Int)

        fun setPhoneNumberHint(hint: String?)

        fun setCountryCode(code: String?)

        fun setCountryFlag(flag: String?)

        fun setPropertyName(enabled: Boolean)

        fun setPropertyEmail(enabled: Boolean)

        fun setPropertyPhone(enabled: Boolean)

        fun setPropertyPassword(enabled: Boolean)

        fun setEmail(email: String?)

        fun updateToken(token: String?)

        fun updateToastData(header: String?, message: String?)

        fun hideConsentError(show: Boolean)

        fun setEmailError(messageCode: Int)

        fun setMobileError(messageCode: Int)

        fun setNameError(messageCode: Int)

        fun setPasswordError(messageCode: Int)

        fun setTermsNotCheckedError()
    }

    interface Presenter : BaseOnboardingContract.Presenter {

        /**
         * Takes the sign-up flag alongside the consent value, as validatePassword does.
         */
        fun clikcedOnConsent(consent: Boolean, isSignUp: Boolean)

        fun getEmail(): String?

        fun getMobileData()

        fun getName(): String?

        fun getProfileData()

        fun onCountryItemSelected(countryModel: CountryModel)

        fun onSignUpClicked()

        fun setCaptchaToken(captchaToken: String?)

        fun setFieldProperties(countryCode: String, username: String)

        fun setLookupType(type: String)

        fun signUpProfile()

        fun updatePDPLConsent(checked: Boolean)

        fun updateProfile()

        fun validateCountryCode(countryCode: String)

        fun validateEmail(email: String)

        fun validateMobile(mobile: String)

        fun validateName(name: String)

        fun validatePassword(password: String, isSignUp: Boolean)

        fun validateTermsChecked(checked: Boolean)
    }
}
