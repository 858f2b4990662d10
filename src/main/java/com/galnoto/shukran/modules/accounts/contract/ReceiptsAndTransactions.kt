/*
 * Defines a receipts and transactions screen with paged lists. The presenter fetches data, pages
 * both receipts and a separate spay set by index and limit, and serves an adapter through
 * AdapterPresenter. Three view-holder interfaces receive formatted rows. Two small data classes
 * each wrap a Float amount, one for a transaction and one for an overview.
 */
package com.galnoto.shukran.modules.accounts.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.FilterData
import com.galnoto.shukran.modules.accounts.adapter.Visitor
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface ReceiptsAndTransactions {

    /**
     * Holds only an amount as a Float, so data class equality and hashing compare that single
     * value.
     */
    data class Transaction(val amount: Float)
    data class OverView(val amount: Float)

    interface View: BaseView {
        fun setData()
        fun setDateFilter(data: List<@JvmSuppressWildcards FilterData>, selectedFilter: FilterData?)
        fun setBrandsFilter(data: List<@JvmSuppressWildcards FilterData>, selectedPosition: FilterData?)
        fun setDataForComp(size: Int)
        fun onError(errorType: Int, error: Errors?, requestCode: Int)
        fun setClickData(title: String?, subTitle: String?, status: String?)
        fun noDataToDisplay()
        fun setDialogInfo(title: String?, info: String?)
        fun onDataFetched()
        fun onPageLoadCompleted()
    }

    /**
     * Extends AdapterPresenter, so one presenter object both drives the screen and answers the
     * adapter's item count and view-type queries.
     */
    interface Presenter: ScopedPresenter, AdapterPresenter {

        fun getData()
        fun getTransactionList(itemType: String)
        /**
         * index and limit describe one page. onLoadMore and hadLoadedAllItems sit alongside so the
         * list can ask for further pages.
         */
        fun getReceitps(index: Int, limit: Int)
        fun onLoadMore()
        fun getClickItem(position: Int)
        fun fetchData()
        fun getDataForComp(Component:String)
        fun getDataForSPay()
        fun getSpayReceitps(index: Int, limit: Int)
        fun onSpayLoadMore()
        fun fetchSpayData()
        fun resetListforBrands()
        fun onDrawableClick(position: Int, tab: Int)
        val hadLoadedAllItems: Boolean
        val isDataLoaded: Boolean
        fun setSpinnerData(position: Int, inputFor: Int)
    }

    /**
     * Extends Visitor, so whatever Visitor declares must also be implemented by any
     * AdapterPresenter.
     */
    interface AdapterPresenter : Visitor {
        fun getItemCount(): Int
        fun getItemViewType(position: Int): Int
    }

    interface TransactionVH {
        fun setBrand(brandName: String, isOnline: Boolean?)
        fun setAmountAndDate(amount: String, date: String)
        fun setStatus(status: String?, statusId: Int?, date: String?)
        fun setShukrans(sign: String, count: String, status: String)
        fun setInvoiceDetails(count: String)
        fun setCBCCData(bankName: String?, cardName: String?, expiry: String?, amountText: String?, amount: String?, creditBalanceText : String?, creditBalance : String?)
    }

    interface TransactionListVH {
        fun setTranType(credit: String, debit: String)
        fun setBrand(brand: String)
        fun setExpiringDate(date: String, expiringDate: String)
        fun setAmount(amount: String,  currency: String)
        fun setDate(date: String)
    }

    interface OverViewVH {
        fun setShukrans(valus: String?, shukrans: String?)
        fun setShukranExpiry(count: String?)
        fun setTotalEarnedShukransAndValue(valus: String?, shukrans: String?, currency: String?)
        fun setSavedAmount(valus: String?, currency: String?)
        fun showExpiryToolTip(isAvailable: Boolean)
    }
}
