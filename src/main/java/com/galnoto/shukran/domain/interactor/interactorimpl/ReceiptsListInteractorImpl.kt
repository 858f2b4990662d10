/*
 * Serves receipt listings from the accounts repository in two parallel families, split by result
 * type: ReceiptsList pages and TransactionListModel pages, the latter also reached through the
 * Spay methods. Each family has a filter lookup, a query by month, year and page, and a variant
 * driven by a data path. All six methods pass the same request id 175, wrapped together with the
 * caller's callback.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.ReceiptsListInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedDataResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsFilter
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsList
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.TransactionListModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository

class ReceiptsListInteractorImpl(val repository: AccountsRepository) :
    ReceiptsListInteractor {

    override fun getRequestId(): Int = 175

    override fun getReceiptsFilter(callback: InteractorCallback<BaseResponseDataModel<ReceiptsFilter>>) {
        repository.getReceiptsFilter(ResponseWrapper(callback, requestId))
    }

    override fun getReceiptsFilterForSpay(callback: InteractorCallback<BaseResponseDataModel<ReceiptsFilter>>) {
        repository.getReceiptsFilterForSpay(ResponseWrapper(callback, requestId))
    }

    /**
     * Only the regular list forwards appVersion to the repository, while the Spay list takes
     * month, year and page alone.
     */
    override fun getReceiptsList(
        month: Int, year: Int, page: Int, appVersion: String,
        callback: InteractorCallback<PaginatedDataResponseModel<ReceiptsList>>
    ) {
        repository.getReceipts(month, year, page, appVersion, ResponseWrapper(callback, requestId))
    }

    override fun getSpayReceiptsList(
        month: Int, year: Int, page: Int,
        callback: InteractorCallback<PaginatedDataResponseModel<TransactionListModel>>
    ) {
        repository.getSpayReceipts(month, year, page, ResponseWrapper(callback, requestId))
    }

    /**
     * Unlike the date-based queries, the data path alone selects what is loaded, and the result is
     * ReceiptsList pages.
     */
    override fun getReceiptsTransComp(
        dataPath: String, callback: InteractorCallback<PaginatedDataResponseModel<ReceiptsList>>
    ) {
        repository.getReceiptTransForComp(
            dataPath,
            ResponseWrapper(callback, requestId)
        )
    }

    /**
     * This is the data-path counterpart that yields TransactionListModel pages, matching the
     * result type of getSpayReceiptsList.
     */
    override fun getReceiptsTransListComp(
        dataPath: String, callback: InteractorCallback<PaginatedDataResponseModel<TransactionListModel>>
    ) {
        repository.getReceiptTransListForComp(
            dataPath,
            ResponseWrapper(callback, requestId)
        )
    }
}
