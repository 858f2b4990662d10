/*
 * Runs the forgot-password screen. handleIntent must run first, because it sets the lateinit
 * mState, tells the view which mode to show and loads the default country from
 * ConfigurationManager into mSelectedCountryModel. onContinue reads the email or mobile field for
 * the current mode and validates it. It then stores the identifier through PushIOUtils, sends the
 * request through ForgotPasswordInteractorImpl and passes the result or error back to the view.
 * onOtherOptions and onCountryItemSelected change the mode and the country used by later requests.
 */
package com.galnoto.shukran.modules.onboarding.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.ForgotPasswordInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ForgotPasswordRequest
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ForgotPasswordResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.onboarding.State
import com.galnoto.shukran.modules.onboarding.contracts.ForgotPasswordContract
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.Validator
import com.galnoto.shukran.utils.push.PushIOUtils

class ForgotPasswordPresenter(mView: ForgotPasswordContract.View) :
    BasePresenter<ForgotPasswordContract.View?>(mView),
    ForgotPasswordContract.Presenter {

    /**
     * Reading this before handleIntent has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mState: State
    private var mSelectedCountryModel = CountryModel()

    override fun handleIntent(arg: Int?) {
        // Any arg that is not the email state's id falls back to mobile mode, so null also gives
        // FORGOT_PASSWORD_MOBILE.
        mState = if (null != arg && arg == State.FORGOT_PASSWORD_EMAIL.id) {
            State.FORGOT_PASSWORD_EMAIL
        } else {
            State.FORGOT_PASSWORD_MOBILE
        }
        view?.onStateSet(mState)
        getCountryCode()
    }

    override fun getMobilePlaceHolder(): String = mSelectedCountryModel.mobileHint

    override fun onContinue() {
        val data: String? = when (mState) {
            State.FORGOT_PASSWORD_EMAIL -> view?.email
            State.FORGOT_PASSWORD_MOBILE -> view?.mobileNumber
            else -> ""
        }
        // A null value means the view is gone or gave no input, and the method returns without
        // hiding the progress indicator.
        if (data == null) return
        val res = Validator.validateEmailOrMobile(data)
        // Only a result of 1 counts as valid. Every other value ends in invalidInput for the
        // current mode.
        if (res == 1) {
            val forgotPasswordRequest = ForgotPasswordRequest().also {
                it.identifier = data
                it.type = Validator.getType(data)
                it.dialCode = mSelectedCountryModel.countryDialCode
            }
            // A phone identifier is stored with the dial code prepended, so dial code "971" and
            // number "501234567" are saved as "971501234567". Types other than phone or email
            // store nothing.
            if(forgotPasswordRequest.type.equals("phone")) {
                val str = forgotPasswordRequest.dialCode + forgotPasswordRequest.identifier
                PushIOUtils.getInstance().setForgotPasswordPreference(view?.context, str)
            } else if(forgotPasswordRequest.type.equals("email")){
                PushIOUtils.getInstance().setForgotPasswordPreference(view?.context, forgotPasswordRequest.identifier)
            }

            updateModel(forgotPasswordRequest)
            val forgotPasswordApiRepo = OnBoardingAPIRepository()
            // A new repository and interactor are built for each call. The request already carries
            // the identifier, its detected type and the selected dial code.
            ForgotPasswordInteractorImpl(forgotPasswordApiRepo).forgotPassword(forgotPasswordRequest,
                object : InteractorCallback<BaseResponseDataModel<ForgotPasswordResponse>> {
                    override fun onSuccess(
                        t: BaseResponseDataModel<ForgotPasswordResponse>?,
                        requestCode: Int
                    ) {
                        // The success path touches the view only while it is active. When the
                        // response has no data, the progress indicator is hidden and no message is
                        // shown.
                        if (isViewActive) {
                            view?.hideDynamicProgress()
                            if (t?.data != null) {
                                view?.onForgotPasswordRequestSuccess(mState, t.data!!.message)
                            }
                        }
                    }

                    override fun onError(status: Int, error: Errors?, reqCode: Int) {
                        view?.hideDynamicProgress()
                        // When error is null, the only visible effect is that the progress
                        // indicator is hidden.
                        error?.let {
                            view?.onForgotPasswordError(it.message)
                        }
                    }
                })
        } else {
            view?.hideDynamicProgress()
            view?.invalidInput(mState)
        }
    }

    private fun updateModel(forgotPasswordRequest: ForgotPasswordRequest) {
        when (forgotPasswordRequest.type) {
            "card" -> {

            }
            "email" -> {

            }
            "phone" -> {

            }
        }
    }

    override fun onOtherOptions() {
        // The next mode comes from State.onOtherOptions and is pushed to the view so it can switch
        // fields.
        mState = mState.onOtherOptions()
        view?.onStateSet(mState)
    }

    /**
     * Each configuration value is sent to the view and also copied into mSelectedCountryModel.
     * countryId and mobileHint are kept on the model only.
     */
    override fun getCountryCode() {
        val dialCode = ConfigurationManager.getInstance().dialCode
        view?.setDialCode(dialCode)
        mSelectedCountryModel.countryDialCode = dialCode

        val mobileLength = ConfigurationManager.getInstance().mobileLength
        view?.setMobileLength(mobileLength)
        mSelectedCountryModel.mobileNoLength = mobileLength

        val countryFlag = ConfigurationManager.getInstance().countryFlag
        view?.setCountryFlag(countryFlag)
        mSelectedCountryModel.countryFlag = countryFlag
        mSelectedCountryModel.countryId = ConfigurationManager.getInstance().countryId
        mSelectedCountryModel.mobileHint = ConfigurationManager.getInstance().mobileHint
    }

    /**
     * The whole model is replaced, so getMobilePlaceHolder and the dial code of the next request
     * follow this selection.
     */
    override fun onCountryItemSelected(country: CountryModel) {
        view?.setDialCode(country.countryDialCode)
        view?.setCountryFlag(country.countryFlag)
        view?.setMobileHint(country.mobileHint)
        view?.setMobileLength(country.mobileNoLength)
        mSelectedCountryModel = country
    }

}
