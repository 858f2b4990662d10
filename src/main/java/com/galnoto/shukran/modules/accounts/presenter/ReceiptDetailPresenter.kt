/*
 * Fetches one receipt by its invoice URL and pushes it to the view section by section: header,
 * barcode, invoice date and cashier, items with amounts and tenders, redeemed points, and
 * customer-copy text. Callbacks act only while the view is active. setData runs before onDataSet,
 * so the view has every field before it is told that loading has finished. A response with null
 * data still triggers onDataSet but sets nothing.
 */
package com.galnoto.shukran.modules.accounts.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.ReceiptDetailsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptDetailModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.accounts.contract.ReceiptDetailsContract
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.utils.DateUtil

internal class ReceiptDetailPresenter
    (view: ReceiptDetailsContract.View) :
    BasePresenter<ReceiptDetailsContract.View>(view), ReceiptDetailsContract.Presenter {
    private val TAG = ReceiptDetailPresenter::class.java.simpleName

    override fun onErrorHandler(errorHandlingResponseCode: Int, errors: Errors, errorHandlerType: Int) {}

    override fun getReceiptDetails(invoiceUrl: String?) {
        val receiptDetailsInteractor = ReceiptDetailsInteractorImpl(AccountsRepository())
        receiptDetailsInteractor.getReceiptDetails(invoiceUrl,
            object : InteractorCallback<BaseResponseDataModel<ReceiptDetailModel>> {
                override fun onSuccess(
                    receiptDetails: BaseResponseDataModel<ReceiptDetailModel>,
                    code: Int
                ) {
                    if (isViewActive) {
                        setData(receiptDetails)
                        view?.onDataSet()
                    }
                }

                override fun onError(
                    errorHandlingResponseCode: Int,
                    error: Errors,
                    errorHandlerType: Int
                ) {
                    if (isViewActive) {
                        // Errors are passed to the view unchanged, and only while it is active.
                        view?.onError(errorHandlingResponseCode, error, errorHandlerType)
                    }
                }
            })
    }

    private fun setData(model: BaseResponseDataModel<ReceiptDetailModel>) {
        val receiptDetailIO = model.data
        if (receiptDetailIO != null) {
            view?.setHeader(receiptDetailIO.brand, receiptDetailIO.storeAddress, receiptDetailIO.site)
            view?.setBarcode(receiptDetailIO.invoiceBarcodeUrl)
            // A null or non-zero date takes the first branch. There a non-null value is formatted
            // in GMT as dd-MM-yy/HH:mm and null stays null. A date of exactly 0 takes the else
            // branch. Either way, a missing or zero date reaches the view as null, and the cashier
            // is always passed.
            if (receiptDetailIO.invoiceDate == null || receiptDetailIO.invoiceDate != 0L) {
                view?.setInvoiceDetails(
                    if (receiptDetailIO.invoiceDate != null) DateUtil.getDateWithGMTTimeZone(
                        receiptDetailIO.invoiceDate!!,
                        "dd-MM-yy/HH:mm"
                    ) else null, receiptDetailIO.cashier
                )
            } else {
                view?.setInvoiceDetails(null, receiptDetailIO.cashier)
            }
            // Items, amounts, invoice type, total quantity and tenders go to the view in a single
            // call.
            view?.setProductItems(
                receiptDetailIO.items, receiptDetailIO.amountDetails,
                receiptDetailIO.invoiceType, receiptDetailIO.totalQuantity, receiptDetailIO.tenderDetails
            )
            view?.setMemberDetails(receiptDetailIO.redeemPoints)
            view?.setCustomerCopy(receiptDetailIO.customerCopyText)
            view?.setCustomerCopyShowMore(receiptDetailIO.customerCopyShowMore)
        }
    }
}
