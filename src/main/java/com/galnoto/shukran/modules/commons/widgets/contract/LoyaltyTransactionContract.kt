/*
 * Connects a loyalty transaction history widget's presenter and view. The presenter fetches the
 * list and the related data for a page passed as a string. The view shows the items, an action
 * button from the response, or an empty-history state. It can also hide the history, stop its
 * shimmer or show an error dialog.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import android.content.Context
import android.view.ViewGroup

import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryItems
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryResponse

interface LoyaltyTransactionContract {
    interface Presenter: ScopedPresenter {
        /**
         * The page is a string, not a number; both fetch methods take it this way.
         */
        fun getTransactionList(page: String)
        fun getTransactionData(page: String)
    }

    interface View: BaseView {
        /**
         * Returns a non-null container, unlike the components contract's nullable one.
         */
        fun getContainer(): ViewGroup
        fun getViewContext(): Context
        /**
         * Returns null when no container contract is available, such as for reading a navigation
         * bundle or activity.
         */
        fun getContainerContract(): ShukranContainerComponentContract?
        fun showTransactionList(transactionList: List<TransactionHistoryItems>?)
        fun showActionButton(transactionData: TransactionHistoryResponse)
        fun showNoTransactionHistoryView()
        fun hideTransactionHistoryView()
        fun endShimmer()
        fun showErrorDialog(body: String?)
    }

}
