/*
 * Describes a receipt detail screen. The presenter loads one receipt by id. The view is fed
 * header, barcode, invoice, product, customer copy and member sections, then onDataSet or onError.
 */
package com.galnoto.shukran.modules.accounts.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.CustomerCopyShowMoreModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.Pair
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptDetailProductModel
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface ReceiptDetailsContract {
    interface View: BaseView{

        fun setHeader(title: String?, subTitle: String?, date: String?)
        fun setBarcode(path: String?)
        fun setInvoiceDetails(number: String?, date: String?)
        /**
         * Takes product rows plus separate label-value Pair lists for details and totals, with an
         * optional discount and currency. Every argument is nullable.
         */
        fun setProductItems(productList: List<ReceiptDetailProductModel>?,productDetails: List<Pair>?, discount: Int?, currency: String?,totalValues:List<Pair>?)
        fun setCustomerCopy(copy: Pair?)
        fun setMemberDetails(productList: List<Pair>?)
        /**
         * Uses the same errorType, error and requestCode shape as the other contracts in this
         * package.
         */
        fun onError(errorType: Int, error: Errors?, requestCode: Int)
        fun onDataSet()
        fun setCustomerCopyShowMore(customerCopyShowMore: CustomerCopyShowMoreModel?)
    }

    interface Presenter: ScopedPresenter{
        fun getReceiptDetails(receiptId: String?)
    }
}
