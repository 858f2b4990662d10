/*
 * Drives the complete-profile and sign-up screen: it fetches the existing profile, fills the phone
 * and country widgets, collects validated form values and submits them as either a sign-up or a
 * profile-completion request. Each validate method either stores an accepted value in the shared
 * request object or clears isDataValid and shows an error. signUpProfile and updateProfile copy
 * the stored values into their own request model and send it only while isDataValid is still true.
 * The view is expected to call onSignUpClicked first, then the validate methods, then a submit
 * method. Server responses go back to the view as a token, toast text and a next state via
 * setViewState, or as an error.
 */
package com.galnoto.shukran.modules.onboarding.presenter

import android.os.Bundle
import android.text.TextUtils
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.CompleteProfileInteractorImpl
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.GetProfileInteractorImpl
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.SignUpProfileInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.BaseSignUpRequestResponse
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CompleteProfileRequestResponse
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GetProfileResponse
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.SignUpRequestResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.modules.commons.base.BaseOnboardingPresenter
import com.galnoto.shukran.modules.onboarding.contracts.CompleteProfileContract
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.Validator
import com.galnoto.shukran.utils.push.BloomreachUtils
import com.galnoto.shukran.utils.push.MoEngageUtils
import com.galnoto.shukran.utils.push.PushIOUtils

class CompleteYourProfilePresenter(view: CompleteProfileContract.View) :
    BaseOnboardingPresenter<CompleteProfileContract.View>(view), CompleteProfileContract.Presenter {
    /**
     * Set only by a successful getProfileData; while it is null, getMobileData uses configuration
     * defaults and changeViewProperties does nothing.
     */
    private var profileData: GetProfileResponse? = null

    private var selectedCountryModel: CountryModel = CountryModel()
    /**
     * Validation gate shared by all validate methods and both submit methods: any failed check
     * sets it false, and only onSignUpClicked, clikcedOnConsent or a checked PDPL box set it back
     * to true.
     */
    private var isDataValid: Boolean = true

    /**
     * Collects the accepted name, email, phone, dial code and lookup type across calls; both
     * submit paths read their common fields from here.
     */
    private var request: BaseSignUpRequestResponse = BaseSignUpRequestResponse()
    /**
     * Kept between calls, so a new password set by validatePassword stays on this object until it
     * is overwritten.
     */
    private var completeProfileRequestResponse: CompleteProfileRequestResponse = CompleteProfileRequestResponse()
    private var signUpRequestResponse: SignUpRequestResponse = SignUpRequestResponse()
    /**
     * Both consent flags are the strings "YES" or "NO" and start as "YES".
     */
    private var isConsentSubmit = "YES"
    private var isPDPLChecked = "YES"
    private var captchaToken: String? = ""

    override fun clikcedOnConsent(consent: Boolean, isSignUp: Boolean) {
        // The flag is reset to true before dispatching, so this path submits whatever earlier
        // validate calls recorded.
        isConsentSubmit = if (consent) "YES" else "NO"
        isDataValid = true

        if (isSignUp) {
            signUpProfile()
        } else {
            updateProfile()
        }
    }

    override fun getEmail(): String? {
        return profileData?.email
    }

    override fun getMobileData() {
        profileData?.let {
            view?.setPhoneNumber(it.phone)
            // Profile country values win when present: a length of 0 or an empty hint, code or
            // flag falls back to the configuration default for that one field only.
            view?.setPhoneNumberMaxLength(if (it.country.mobileNoLength == 0) ConfigurationManager.getInstance().mobileLength else it.country.mobileNoLength)
            view?.setPhoneNumberHint(if (it.country.phonePlaceHolder.isEmpty()) ConfigurationManager.getInstance().mobileHint else it.country.phonePlaceHolder)
            view?.setCountryCode(if (it.country.code.isNotEmpty()) it.country.code else ConfigurationManager.getInstance().dialCode)
            view?.setCountryFlag(if (it.country.flag.isNotEmpty()) it.country.flag else ConfigurationManager.getInstance().countryFlag)
        } ?: run {
            // With no fetched profile, the configured country object is used when it exists;
            // otherwise the individual configuration values are used.
            if (ConfigurationManager.getInstance().countryObject == null) {
                view?.setPhoneNumberMaxLength(
                    ConfigurationManager.getInstance().mobileLength
                )
                view?.setPhoneNumberHint(ConfigurationManager.getInstance().mobileHint)
                view?.setCountryCode(ConfigurationManager.getInstance().dialCode)
                view?.setCountryFlag(ConfigurationManager.getInstance().countryFlag)
            } else {
                ConfigurationManager.getInstance().countryObject?.let {
                    view?.setPhoneNumberMaxLength(it.mobileNoLength)
                    view?.setPhoneNumberHint(it.mobileHint)
                    view?.setCountryCode(it.countryDialCode)
                    view?.setCountryFlag(it.countryFlag)
                }
            }
        }
    }

    override fun getName(): String? {
        return profileData?.name
    }

    override fun getProfileData() {
        val onBoardingAPIRepository = OnBoardingAPIRepository()
        val getProfileInteractor = GetProfileInteractorImpl(onBoardingAPIRepository)

        // The result is handled only in these callbacks; every branch hides the progress indicator
        // after notifying the view.
        getProfileInteractor.getProfileData(object : InteractorCallback<BaseResponseDataModel<GetProfileResponse>> {
            override fun onSuccess(model: BaseResponseDataModel<GetProfileResponse>?, code: Int) {
                model?.let {
                    model.data?.let {
                        profileData = it

                        // Hidden fields call changeViewProperties with true and disabled fields
                        // with false; both also copy the profile's value for that field into
                        // request, so they are still sent even though the user does not edit them.
                        profileData?.let { profileData ->
                            profileData.hiddenFields?.forEach { field ->
                                changeViewProperties(field, true)
                            }
                        }

                        profileData?.let { profileData ->
                            profileData.disabledFields?.forEach { field ->
                                changeViewProperties(field, false)
                            }
                        }

                        view?.onFetchProfileSuccess()
                        view?.hideDynamicProgress()
                        // The early return skips the error report below, which is reached only
                        // when the model or its data is null.
                        return
                    }
                }
                // A success response without data is reported as an error with an empty Errors
                // object and request code 0.
                view?.onError(code, Errors(), 0)
                view?.hideDynamicProgress()
            }

            override fun onError(code: Int, errors: Errors, requestCode: Int) {
                view?.onError(code, errors, requestCode)
                view?.hideDynamicProgress()
            }
        })
    }

    override fun onCountryItemSelected(countryModel: CountryModel) {
        view?.setCountryCode(countryModel.countryDialCode)
        view?.setCountryFlag(countryModel.countryFlag)
        view?.setPhoneNumberMaxLength(countryModel.mobileNoLength)
        view?.setPhoneNumberHint(countryModel.mobileHint)
        // Called without a number, presumably to clear what was typed, because the length limit
        // and hint have just changed for the new country.
        view?.setPhoneNumber()

        // Saved here but not read anywhere else in this class; the dial code that is sent comes
        // from validateCountryCode or setFieldProperties.
        selectedCountryModel = countryModel
    }

    /**
     * Must run before the validate calls of a new attempt, because validation can only set the
     * flag to false and never back to true.
     */
    override fun onSignUpClicked() {
        isDataValid = true
    }

    override fun setCaptchaToken(captchaToken: String?) {
        this.captchaToken = captchaToken
    }

    override fun setFieldProperties(countryCode: String, username: String) {
        // Relies on setLookupType having been called first; a type outside the four cases leaves
        // both the view and request unchanged.
        when (request.type) {
            "name" -> {
                view?.setPropertyName(false)
            }
            "email" -> {
                view?.setPropertyEmail(false)
                // For email and phone lookups the entered username is written straight into
                // request and shown as a non-editable field, for example type "phone" with
                // username "501234567" and code "+971" sets both phone and dialCode.
                request.email = username
                view?.setEmail(username)
            }
            "phone" -> {
                view?.setPropertyPhone(false)
                request.phone = username
                request.dialCode = countryCode

                view?.setPhoneNumber(username)
            }
            "password" -> {
                view?.setPropertyPassword(false)
            }
        }
    }

    override fun setLookupType(type: String) {
        request.type = type
    }

    override fun signUpProfile() {
        if (isDataValid) {
            view?.showProgress()

            // Push and analytics preferences are updated before the request is sent, so they are
            // recorded even if the sign-up call later fails.
            PushIOUtils.getInstance().setSignUpPreferences(
                view?.context, request.name, request.email, request.phone
            )
            view?.context?.let {
                MoEngageUtils.getInstance().setSignUpPreferences(it, request.name, request.email, request.phone)

                val enableBloomreachFeature = ConfigurationManager.getInstance().getEnableBloomreachFeature(it)
                if (enableBloomreachFeature) {
                    val bundle = Bundle()
                    bundle.putString("DATA_EMAIL", request.email)
                    bundle.putString("DATA_PROF_NAME", request.name)
                    bundle.putString("DATA_DOB", profileData?.dob)

                    // Gender is sent only when the profile has one: any value starting with "M" or
                    // "m" becomes "male" and anything else, for example "F" or an empty string,
                    // becomes "female".
                    if (profileData?.gender != null) {
                        if (profileData?.gender?.startsWith("M", true)!!) {
                            bundle.putString("DATA_GENDER", "male")
                        } else {
                            bundle.putString("DATA_GENDER", "female")
                        }
                    }
                    bundle.putString("DATA_PHONE", request.phone)
                    bundle.putString("DATA_PLPD_FLAG", isPDPLChecked)
                    BloomreachUtils.getInstance().trackSignUpCustomEvent(it, bundle)
                }
            }

            // Fields are copied onto the reused signUpRequestResponse, so any password set earlier
            // by validatePassword is sent along with them.
            signUpRequestResponse.type = request.type
            signUpRequestResponse.email = request.email
            signUpRequestResponse.phone = request.phone
            signUpRequestResponse.dialCode = request.dialCode
            signUpRequestResponse.email = request.email
            signUpRequestResponse.name = request.name
            signUpRequestResponse.deviceId = ConfigurationManager.getInstance().deviceId
            signUpRequestResponse.consentSubmit = isConsentSubmit
            signUpRequestResponse.isPDPLChecked = isPDPLChecked
            signUpRequestResponse.g_recaptcha_action = "SignUp"
            // A null captcha token is sent as an empty string rather than omitted.
            signUpRequestResponse.g_recaptcha_response = if (captchaToken != null) captchaToken.toString() else ""

            val signUpProfile = SignUpProfileInteractorImpl(OnBoardingAPIRepository())

            signUpProfile.signUp(
                signUpRequestResponse,
                object : InteractorCallback<BaseResponseDataModel<SignUpRequestResponse>> {
                    override fun onSuccess(model: BaseResponseDataModel<SignUpRequestResponse>?, code: Int) {
                        view?.hideDynamicProgress()

                        // A token in the response is passed to the view before the returned state
                        // decides which screen comes next; missing data is reported as an error
                        // with code 0.
                        model?.data?.let {
                            it.token?.let { token ->
                                view?.updateToken(token)
                            }
                            setViewState(it.state)
                            return
                        }
                        view?.onError(code, Errors(), 0)
                    }

                    override fun onError(code: Int, errors: Errors, requestCode: Int) {
                        view?.hideDynamicProgress()
                        view?.onError(code, errors, requestCode)
                    }
                }
            )
        }
    }

    /**
     * Unchecking marks the form invalid and shows the consent error, which blocks both submit
     * methods until the box is checked again or the flag is reset.
     */
    override fun updatePDPLConsent(checked: Boolean) {
        if (checked) {
            isPDPLChecked = "YES"
            isDataValid = true
            view?.hideConsentError(false)
        } else {
            isDataValid = false
            view?.hideConsentError(true)
        }
    }

    /**
     * Mirrors signUpProfile but sends CompleteProfileRequestResponse, skips the Bloomreach event
     * and the captcha, and carries newPassword instead of password.
     */
    override fun updateProfile() {
        if (isDataValid) {
            view?.showProgress()

            PushIOUtils.getInstance().setSignUpPreferences(
                view?.context, request.name, request.email, request.phone
            )
            view?.context?.let {
                MoEngageUtils.getInstance().setSignUpPreferences(it, request.name, request.email, request.phone)
            }

            completeProfileRequestResponse.type = request.type
            completeProfileRequestResponse.email = request.email
            completeProfileRequestResponse.phone = request.phone
            completeProfileRequestResponse.dialCode = request.dialCode
            completeProfileRequestResponse.email = request.email
            completeProfileRequestResponse.name = request.name
            completeProfileRequestResponse.deviceId = ConfigurationManager.getInstance().deviceId
            completeProfileRequestResponse.isPDPLChecked = isPDPLChecked
            completeProfileRequestResponse.consentSubmit = isConsentSubmit

            val completeProfile = CompleteProfileInteractorImpl(OnBoardingAPIRepository())
            completeProfile.submitProfile(
                completeProfileRequestResponse,
                object : InteractorCallback<BaseResponseDataModel<CompleteProfileRequestResponse>> {
                    override fun onSuccess(model: BaseResponseDataModel<CompleteProfileRequestResponse>?, code: Int) {
                        view?.hideDynamicProgress()

                        model?.let {
                            // The response's toast header and message are shown before the token
                            // and next state are handled.
                            model.data?.let { signUpRequestResponse ->
                                val toastData = signUpRequestResponse.toastData
                                view?.updateToastData(toastData.header, toastData.message)
                                signUpRequestResponse.token?.let { token ->
                                    view?.updateToken(token)
                                }

                                setViewState(signUpRequestResponse.state)
                                return
                            }
                        }
                        view?.onError(code, Errors(), 0)
                    }

                    override fun onError(code: Int, errors: Errors, requestCode: Int) {
                        view?.hideDynamicProgress()
                        view?.onError(code, errors, requestCode)
                    }
                }
            )
        }
    }

    override fun validateCountryCode(countryCode: String) {
        // An empty dial code only clears the flag and shows no error to the user.
        if (TextUtils.isEmpty(countryCode)) {
            isDataValid = false
        } else {
            request.dialCode = countryCode
        }
    }

    override fun validateEmail(email: String) {
        val validatedMessageCode: Int = Validator.validateEmailOrMobile(email)
        // A result code of 1 means the value is valid; any other code is passed to the view as the
        // error to show, and the previously stored value in request is kept.
        if (validatedMessageCode != 1) {
            isDataValid = false
            view?.setEmailError(validatedMessageCode)
        } else {
            request.email = email
        }
    }

    override fun validateMobile(mobile: String) {
        val validatedMessageCode: Int = Validator.validateMobile(mobile)
        if (validatedMessageCode != 1) {
            isDataValid = false
            view?.setMobileError(validatedMessageCode)
        } else {
            request.phone = mobile
        }
    }

    override fun validateName(name: String) {
        val validatedMessageCode: Int = Validator.validateUserName(name)
        if (validatedMessageCode != 1) {
            isDataValid = false
            view?.setNameError(validatedMessageCode)
        } else {
            request.name = name
        }
    }

    override fun validatePassword(password: String, isSignUp: Boolean) {
        val validatedMessageCode: Int = Validator.validatePassword(password)
        if (validatedMessageCode != 1) {
            isDataValid = false
            view?.setPasswordError(validatedMessageCode)
        } else {
            // The sign-up path stores the password on the sign-up request, while the
            // profile-completion path stores it as newPassword.
            if (isSignUp) signUpRequestResponse.password = password
            else completeProfileRequestResponse.newPassword = password
        }
    }

    override fun validateTermsChecked(checked: Boolean) {
        // Only ever clears the flag; a checked box leaves it as it was.
        if (!checked) {
            isDataValid = false
            view?.setTermsNotCheckedError()
        }
    }

    /**
     * Runs only while profileData is set; the password case only changes the view, because the
     * profile supplies no password to copy into request.
     */
    private fun changeViewProperties(field: String, enabled: Boolean = false) {
        profileData?.let {
            when (field) {
                "name" -> {
                    view?.setPropertyName(enabled)
                    request.name = it.name
                }
                "email" -> {
                    view?.setPropertyEmail(enabled)
                    request.email = it.email
                }
                "phone" -> {
                    view?.setPropertyPhone(enabled)
                    request.phone = it.phone
                    request.dialCode = it.country.code
                }
                "password" -> {
                    view?.setPropertyPassword(enabled)
                }
            }
        }
    }
}
