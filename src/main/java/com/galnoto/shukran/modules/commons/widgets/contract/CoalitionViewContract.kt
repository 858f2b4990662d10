/*
 * Connects a partner account linking widget's view and presenter. The presenter loads data by
 * type, verifies a phone number and unlinks an account. Results come back through the view as
 * titles, phone data, button state, progress, a linked-account view or input errors. The presenter
 * also exposes mode, customer state, partner, event category and click path, which the view can
 * read when it reports analytics.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.widgets.model.Unlink

interface CoalitionViewContract {
    interface View : BaseView {
        fun hideInlineViews()
        /**
         * Overloaded with the next line, so implementers must provide both the no-argument form
         * and the form that receives the verify response.
         */
        fun onVerifySuccess()
        fun onVerifySuccess(response: CoalitionVerifyResponseModel)
        fun onUnlinkSuccess()
        fun setConversionData(data: String)
        fun setPhoneData(country: PhoneCountry, number: String)
        fun endShimmer()
        fun setTitles(title: String, subtitle: String)
        fun setButtonData(shouldShow: Boolean, text: String)
        /**
         * The unlink data is nullable, so the linked view must render without it.
         */
        fun showLinkedAccountView(title: String, subtitle: String, unlink: Unlink?)
        /**
         * A visibility flag comes with a nullable data string; the string may be null even when
         * visible is true.
         */
        fun setProgress(visible: Boolean, progressViewData: String?)
        fun hideProgress()
        fun setEmptyInputError()
        fun setInvalidInputError()
        /**
         * Takes the partner and customer state as plain strings, while the presenter's matching
         * getters return nullable values.
         */
        fun handleGAEvents(partner: String, customerState: String)
    }

    interface Presenter : ScopedPresenter {
        fun getData(type: String)
        fun verifyNumber()
        /**
         * Overloads verifyNumber with explicit click path, country code and phone number; the
         * no-argument form has no inputs and must obtain them another way.
         */
        fun verifyNumber(clickPath: String, countryCode: String, phoneNumber: String)
        fun unlinkAccount()
        /**
         * These getters return nullable strings, unlike getClickPath, which is non-null.
         */
        fun getMode(): String?
        fun getCustomerState(): String?
        fun getPartner(): String?
        fun getEventCategory(): String?
        fun getClickPath(): String
    }
}
