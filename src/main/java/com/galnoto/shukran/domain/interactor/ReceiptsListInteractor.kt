/*
 * Contract for receipts in two families: general receipts typed ReceiptsList and Shukran Pay ones
 * typed TransactionListModel. Paged lists arrive in PaginatedDataResponseModel, and filters arrive
 * as ReceiptsFilter in BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedDataResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsFilter
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsList
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.TransactionListModel

interface ReceiptsListInteractor : BaseInteractorImpl {
    /**
     * page, pageSize and sortBy are all Int, so the sort order is passed as a numeric code, and id
     * is a non-null String.
     */
    fun getReceiptsList(
        page: Int,
        pageSize: Int,
        sortBy: Int,
        id: String,
        callback: InteractorCallback<PaginatedDataResponseModel<ReceiptsList>>
    )

    /**
     * Takes no arguments and returns the same ReceiptsFilter type as getReceiptsFilterForSpay, so
     * both can share one callback.
     */
    fun getReceiptsFilter(callback: InteractorCallback<BaseResponseDataModel<ReceiptsFilter>>)
    fun getReceiptsFilterForSpay(callback: InteractorCallback<BaseResponseDataModel<ReceiptsFilter>>)

    /**
     * Path-driven variant that returns pages of ReceiptsList with no explicit paging arguments.
     */
    fun getReceiptsTransComp(
        dataPath: String,
        callback: InteractorCallback<PaginatedDataResponseModel<ReceiptsList>>
    )

    /**
     * Path-driven variant typed with TransactionListModel instead of ReceiptsList.
     */
    fun getReceiptsTransListComp(
        dataPath: String,
        callback: InteractorCallback<PaginatedDataResponseModel<TransactionListModel>>
    )

    /**
     * Same page, pageSize and sortBy arguments as getReceiptsList but without id, and the pages
     * are typed with TransactionListModel.
     */
    fun getSpayReceiptsList(
        page: Int,
        pageSize: Int,
        sortBy: Int,
        callback: InteractorCallback<PaginatedDataResponseModel<TransactionListModel>>
    )
}
