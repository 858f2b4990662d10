/*
 * Contract for a transaction view that reads from a caller-supplied dataPath: getTransactionData
 * yields CommonDetails<CommonData>, and getTransactionList yields a TransactionHistoryResponse in
 * BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryResponse

interface TransactionViewInteractor : BaseInteractorImpl {
    fun getTransactionData(dataPath: String, callback: InteractorCallback<CommonDetails<CommonData>>)
    /**
     * Uses a different wrapper type from getTransactionData, so each call needs its own callback.
     */
    fun getTransactionList(
        dataPath: String,
        callback: InteractorCallback<BaseResponseDataModel<TransactionHistoryResponse>>
    )
}
