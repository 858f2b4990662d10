/*
 * Declares the gift card PIN step. The presenter keeps the card number, validates a PIN, requests
 * the balance and exposes the fetched model. The view receives validation results, balance
 * success, or an error with its codes.
 */
package com.galnoto.shukran.modules.offers.contracts

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceResponseModel
import com.galnoto.shukran.modules.commons.base.BaseView

interface GiftCardPinContract {
    interface View : BaseView {
        fun setErrorEmpty()
        fun setErrorInvalid()
        fun onValidationSuccess()
        fun onGetBalanceSuccess()
        fun onError(errorCode: Int, errors: Errors?, statusCode: Int)
    }
    interface Presenter {
        fun setGiftCardNumber(cardNumber: String)
        fun validateGiftCardPin(cardPin: String)
        fun getBalance()
        fun getResponseModel(): GiftCardBalanceResponseModel?
    }
}
