/*
 * Grid adapter that hands both the item count and the binding to its presenter, so the presenter's
 * data decides which cells exist and what they show. The adapter itself only inflates
 * program_grid_item into a ProgramGridItemViewHolder.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.ViewGroup
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.base.BaseAdapter
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentProgramGrid
import com.galnoto.shukran.modules.commons.widgets.contract.ProgramGridItemViewHolder

class ProgramGridAdapter(var presenter: ComponentProgramGrid.Presenter) : BaseAdapter<ProgramGridItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramGridItemViewHolder {
        val itemView = getView(parent, R.layout.program_grid_item)
        return ProgramGridItemViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ProgramGridItemViewHolder, position: Int) {
        // The base class's bind runs first, and only then does the presenter fill the holder for
        // that position.
        super.onBindViewHolder(viewHolder, position)
        presenter.onBindViewHolder(viewHolder, position)
    }

    override fun getItemCount(): Int = presenter.getItemCount()

}
