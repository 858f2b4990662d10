/*
 * Drives the gift card PIN step and the balance lookup. The number is stored through
 * setGiftCardNumber, and a PIN is kept only once it validates. getBalance then sends both in one
 * request through a newly built repository and interactor. A returned balance is cached, and the
 * view is told to read it through getResponseModel; failures are forwarded to the view unchanged.
 */
package com.galnoto.shukran.modules.offers.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.GiftCardBalanceInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceRequestModel
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.offers.contracts.GiftCardPinContract
import com.galnoto.shukran.utils.Validator

class GiftCardPinPresenter(view: GiftCardPinContract.View)
    : BasePresenter<GiftCardPinContract.View>(view), GiftCardPinContract.Presenter {
    /**
     * Both lateinit fields must be set before getBalance runs, the number by setGiftCardNumber and
     * the PIN by a successful validateGiftCardPin, or building the request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var giftCardNumber: String
    private lateinit var giftCardPin: String
    /**
     * Stays null until a success response carries data; a later success replaces it, while an
     * error leaves it as it was.
     */
    private var model: GiftCardBalanceResponseModel? = null

    override fun setGiftCardNumber(giftCardNumber: String) {
        this.giftCardNumber = giftCardNumber
    }

    override fun validateGiftCardPin(pin: String) {
        when(Validator.validateGiftCardPin(pin)) {

            //
            // Validation: success
            //
            1 -> {
                // Only a valid PIN is stored, so an invalid or empty attempt leaves any previously
                // accepted PIN in place.
                giftCardPin = pin
                view?.let { it.onValidationSuccess() }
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

    override fun getBalance() {
        // A new repository and interactor are created on every call, so no request state is shared
        // between balance lookups.
        val offersAPIRepository = OffersAPIRepository()
        val giftCardBalanceInteractor = GiftCardBalanceInteractorImpl(offersAPIRepository)
        giftCardBalanceInteractor.getGiftCardBalance(
                model = GiftCardBalanceRequestModel(giftCardNumber, giftCardPin),
                callback = object : InteractorCallback<BaseResponseDataModel<GiftCardBalanceResponseModel>> {
                    override fun onSuccess(response: BaseResponseDataModel<GiftCardBalanceResponseModel>?, statusCode: Int) {
                        // A null response or null data ends here with no view call and no change
                        // to the cached model.
                        response?.let { response ->
                            response.data?.let { data ->
                                model = data
                                view?.let { view -> view.onGetBalanceSuccess() }
                            }
                        }
                    }

                    override fun onError(errorCode: Int, error: Errors, statusCode: Int) {
                        // The error, its code and the HTTP status are passed through unchanged so
                        // the view decides how to present them.
                        view?.let { it.onError(errorCode, error, statusCode) }
                    }
                }
        )
    }

    override fun getResponseModel(): GiftCardBalanceResponseModel? {
        return model
    }
}
