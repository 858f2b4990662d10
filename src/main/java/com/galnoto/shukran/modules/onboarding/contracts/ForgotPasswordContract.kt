/*
 * Connects the password-reset screen with its presenter. The view exposes the typed e-mail and
 * mobile number and offers callbacks for a new state, success with a message, errors, invalid
 * input, and the chosen country's dial code, length, flag and hint. View extends BaseView rather
 * than the shared onboarding view contract, so none of the state-routing callbacks apply.
 */
package com.galnoto.shukran.modules.onboarding.contracts

import android.content.Context
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.onboarding.State

interface ForgotPasswordContract {

    interface View : BaseView {

        val email: String?

        val mobileNumber: String?

        val context: Context?

        fun onStateSet(state: State)

        fun hideDynamicProgress()

        fun onForgotPasswordRequestSuccess(state: State, message: String?)

        fun onForgotPasswordError(message: String?)

        fun invalidInput(state: State)

        fun setDialCode(dialCode: String?)

        fun setMobileLength(length: Int)

        fun setCountryFlag(flag: String?)

        fun setMobileHint(hint: String?)
    }

    interface Presenter : ScopedPresenter {

        /**
         * The argument is nullable, so an implementation must handle a missing value.
         */
        fun handleIntent(arg: Int?)

        fun getMobilePlaceHolder(): String

        fun onContinue()

        fun onOtherOptions()

        fun getCountryCode()

        fun onCountryItemSelected(country: CountryModel)
    }
}
