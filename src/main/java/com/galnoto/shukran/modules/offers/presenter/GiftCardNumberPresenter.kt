/*
 * Validates a typed gift card number and reports the result to its view. Spaces are stripped and
 * the stripped number is checked; the view then gets either the clean number or an empty or
 * invalid error.
 */
package com.galnoto.shukran.modules.offers.presenter

import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.offers.contracts.GiftCardNumberContract
import com.galnoto.shukran.utils.Validator

class GiftCardNumberPresenter(view: GiftCardNumberContract.View)
    : BasePresenter<GiftCardNumberContract.View>(view), GiftCardNumberContract.Presenter {

    override fun validateGiftCard(cardNumber: String) {
        // Only the space character is removed, so "1234 5678" becomes "12345678", and this
        // stripped value is what the view receives on success.
        val giftCardNumber = cardNumber.replace(" ", "")
        // Any result other than 1, -1 or -2 matches no branch and calls no view method.
        when(Validator.validateGiftCard(giftCardNumber)) {

            //
            // Validation: success
            //
            1 -> {
                view?.let { it.onValidationSuccess(giftCardNumber) }
            }

            //
            // Validation: error - invalid
            //
            -1 -> {
                view?.let { it.setErrorInvalid() }
            }

            //
            // Validation: error - empty
            //
            -2 -> {
                view?.let { it.setErrorEmpty() }
            }
        }
    }
}
