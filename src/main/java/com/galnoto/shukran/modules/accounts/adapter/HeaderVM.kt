/*
 * View model for the receipts header row, whose view type is the header layout resource id.
 */
package com.galnoto.shukran.modules.accounts.adapter

import com.galnoto.shukran.R
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel

class HeaderVM:BaseViewModel() {

    override fun getViewType(): Int {
        return R.layout.item_receipts_and_transactions_header

    }
}
