/*
 * A recycler adapter that shows one image per URL string in its list. Each image is loaded into
 * its row's image view through GlideImageLoader, and the whole list can be swapped out at once.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.base.BaseAdapter
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader

class CbccAdapter(private val cbccImageList: ArrayList<String>) : BaseAdapter<CbccAdapter.CbccImageViewHolder>() {
    override fun getItemCount(): Int {
        return cbccImageList.size
    }

    /**
     * Replaces the contents of the list passed to the constructor in place, so that same list
     * instance changes. Every row is then redrawn, since no per-item change is reported.
     */
    fun updateCbccImageList(updatedList: ArrayList<String>) {
        cbccImageList.clear()
        cbccImageList.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CbccImageViewHolder, position: Int) {
        GlideImageLoader.load(holder.ivCoBrandedCard, cbccImageList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CbccImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_multiple_cbcc_list, parent, false)
        return CbccImageViewHolder(view)
    }

    /**
     * Looks up the image view once per holder, so binding a recycled row only reloads the image.
     */
    class CbccImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCoBrandedCard: ImageView = itemView.findViewById(R.id.ivCoBrandedCardImage)
    }
}
