/*
 * Header row holder whose bindData does nothing, so the inflated layout shows as is.
 */
package com.galnoto.shukran.modules.accounts.adapter

import android.view.View

class ReceiptsHeaderViewHolder(view: View) : BaseVH(view) {
    override fun bindData(visitor: Visitor, adapterPosition: Int) {
    }
}
