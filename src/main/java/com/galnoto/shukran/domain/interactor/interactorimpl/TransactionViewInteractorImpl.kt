/*
 * Sends transaction requests to PromotionsAPIRepository and returns nothing directly. Each method
 * passes the caller's path through unchanged. It wraps the callback in a ResponseWrapper that
 * carries requestId, so results reach the caller only through that wrapper.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.TransactionViewInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryResponse

/**
 * Description: This would be the real implemented kotlin interactor - to which func gets executed and passes rIId
 **/
class TransactionViewInteractorImpl(val repository: PromotionsAPIRepository) : TransactionViewInteractor {
    /**
     * Fixed id 204 for this interactor. getTransactionData and getTransactionList both report
     * under this same id, so the id alone does not show which of the two a response belongs to.
     */
    override fun getRequestId(): Int = 204

    override fun getTransactionData(path: String, callback: InteractorCallback<CommonDetails<CommonData>>) {
        // The repository gets the wrapper, not the raw callback, so the caller's callback is
        // reached only through ResponseWrapper.
        repository.getTransactionData(path,  ResponseWrapper(callback, requestId))
    }

    override fun getTransactionList(path: String, callback: InteractorCallback<BaseResponseDataModel<TransactionHistoryResponse>>) {
        // Same wrapping as getTransactionData, but the callback expects a BaseResponseDataModel of
        // TransactionHistoryResponse instead of CommonDetails.
        repository.getTransactionList(path, ResponseWrapper(callback, requestId))
    }

}
