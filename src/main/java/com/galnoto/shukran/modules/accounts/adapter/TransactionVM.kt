/*
 * Wraps one Receipts entry as a list item whose view type is the
 * item_receipts_and_transactions_details layout id.
 */
package com.galnoto.shukran.modules.accounts.adapter

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.Receipts
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel

data class TransactionVM(val transaction: Receipts) : BaseViewModel() {

    override fun getViewType(): Int =
        R.layout.item_receipts_and_transactions_details
}
