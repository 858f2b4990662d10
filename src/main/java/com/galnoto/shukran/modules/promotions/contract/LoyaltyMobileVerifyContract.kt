/*
 * Declares the view and presenter pair for verifying either a mobile number or a card number
 * against a chosen country. The presenter takes a number with a country code, loads screen data by
 * token and type, and reacts to country selection. The view receives titles, phone or card
 * choices, input error states and one of two success callbacks.
 */
package com.galnoto.shukran.modules.promotions.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface LoyaltyMobileVerifyContract {

    interface View : BaseView {
        fun endShimmer()
        fun onError(code: Int, errors: Errors?, statusCode: Int)
        fun setTitles(mainTitle: String, subtitle: String)
        /**
         * phoneNumber defaults to empty, so callers may omit a prefilled number while still giving
         * the list and selected country.
         */
        fun setPhoneData(
            phoneNumbers: List<PhoneCountry>,
            phoneNumber: String = "",
            selectedCountry: PhoneCountry
        )
        /**
         * Unlike setPhoneData, this also carries an error message to show with the card choices.
         */
        fun setCardData(
            cardNumbers: List<PhoneCountry>,
            cardNumber: String = "",
            selectedCountry: PhoneCountry,
            errorMsg: String
        )
        fun onVerifySuccess(phoneNo: String)
        /**
         * This overload reports mobile, card, country code and facilities together, where the
         * other passes only a phone number.
         */
        fun onVerifySuccess(
            mobileNo: String,
            cardNo: String,
            countryCode: String,
            facilities: String
        )

        fun handleGAEvents(screenType: String, action: String)
        /**
         * Invalid-input errors are split between phone and card fields, while the empty-input
         * error has a single form.
         */
        fun setInvalidInputError()
        fun setInvalidInputErrorForCard()
        fun setEmptyInputError()
        fun hideDynamicProgress()
    }

    interface Presenter : ScopedPresenter {
        fun verifyNumber(phoneNumber: String, countryCode: String)
        fun verifyCardNumber(cardNumber: String, countryCode: String)
        fun getData(identificationToken: String, type: String)
        fun getEventCategory(): String?
        fun onCountryItemSelected(country: CountryModel)
        fun isDataLoaded(): Boolean
    }
}
