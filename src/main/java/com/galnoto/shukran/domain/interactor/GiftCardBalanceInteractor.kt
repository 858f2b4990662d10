/*
 * Contract for checking a gift card balance: a GiftCardBalanceRequestModel goes in, and a
 * GiftCardBalanceResponseModel in BaseResponseDataModel comes back through the callback.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceRequestModel
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceResponseModel

interface GiftCardBalanceInteractor : BaseInteractorImpl {
    /**
     * The request model here is imported from the responsemodel.giftcard package, not from the
     * retrofit requestmodel package used by the other request types.
     */
    fun getGiftCardBalance(
        request: GiftCardBalanceRequestModel,
        callback: InteractorCallback<BaseResponseDataModel<GiftCardBalanceResponseModel>>
    )
}
