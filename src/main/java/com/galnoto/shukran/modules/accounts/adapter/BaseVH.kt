/*
 * Base row holder whose bindData receives a Visitor and the adapter position to fill the row.
 */
package com.galnoto.shukran.modules.accounts.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseVH(view:View):RecyclerView.ViewHolder(view) {

    abstract fun bindData(visitor: Visitor, adapterPosition: Int)
}
