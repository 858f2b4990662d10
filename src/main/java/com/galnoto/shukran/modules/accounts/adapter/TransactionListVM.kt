/*
 * Wraps one Transaction as a list item whose view type is the
 * item_receipts_and_transactions_list_details layout id.
 */
package com.galnoto.shukran.modules.accounts.adapter

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.Transaction
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel

data class TransactionListVM(val transaction: Transaction) : BaseViewModel() {

    override fun getViewType(): Int =
        R.layout.item_receipts_and_transactions_list_details
}
