/*
 * Declares the gift card number screen's view callbacks for empty, invalid or accepted input, and
 * its validating presenter.
 */
package com.galnoto.shukran.modules.offers.contracts

import com.galnoto.shukran.modules.commons.base.BaseView

interface GiftCardNumberContract {
    interface View : BaseView {
        fun setErrorEmpty()
        fun setErrorInvalid()
        fun onValidationSuccess(cardNumber: String)
    }
    interface Presenter {
        fun validateGiftCard(cardNumber: String)
    }
}
