/*
 * Looks up a gift card's balance by passing a GiftCardBalanceRequestModel to the offers
 * repository. The GiftCardBalanceResponseModel comes back through the callback, inside a wrapper
 * tagged with request id 196.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.GiftCardBalanceInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceRequestModel
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository

class GiftCardBalanceInteractorImpl(val repository: OffersAPIRepository) :
    GiftCardBalanceInteractor {

    override fun getGiftCardBalance(
        model: GiftCardBalanceRequestModel,
        callback: InteractorCallback<BaseResponseDataModel<GiftCardBalanceResponseModel>>
    ) {
        // The request model is passed on as is, and its contents are not checked or changed here.
        repository.getGiftCardBalance(model, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 196
    }
}
