/*
 * Wraps a ReceiptsHeader as the overview-card row, with the overview card layout resource id as
 * its view type. As a data class, its equality follows the header.
 */
package com.galnoto.shukran.modules.accounts.adapter

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsHeader
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel

data class OverViewVM(val header: ReceiptsHeader): BaseViewModel() {
    override fun getViewType(): Int {
     return  R.layout.item_receipts_and_transactions_overview_card
    }
}
