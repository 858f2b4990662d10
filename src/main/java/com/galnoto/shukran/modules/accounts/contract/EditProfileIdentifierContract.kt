/*
 * Sets out how a profile identifier edit screen and its presenter work together. The view exposes
 * the chosen country code and the entered lookup value, and receives mobile length, hint, flag,
 * dial code, progress and verification callbacks.
 */
package com.galnoto.shukran.modules.accounts.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface EditProfileIdentifierContract {

    interface View: BaseView {
        val countryCode: String?
        val lookUpValue: String

        fun setMobileLength(length: Int)
        fun setMobileHint(hint:String)
        fun setCountryFlag(flag: String?)
        fun setDialCode(dialCode: String?)
        fun showProgress()
        fun onLookupInvalid(messageId :Int)
        fun hideDynamicProgress()
        fun finish()
        fun startVerification()
        fun onError(error: Errors?)
        /**
         * Takes a nullable token, so the view must cope with a missing one.
         */
        fun udpateTempToken(token: String?)
    }

    interface Presenter: ScopedPresenter {
        fun onCountryItemSelected(countryModel: CountryModel)
        fun getCountryCode()
        fun validateLookUp(lookUp: String)
        fun getCountryModel(): CountryModel?
    }

}
