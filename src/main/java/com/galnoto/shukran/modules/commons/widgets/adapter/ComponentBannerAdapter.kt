/*
 * Shows a fixed list of banner items as rows, each with an image loaded through GlideImageLoader,
 * a title taken from the item's text, and a divider between rows. The list is taken once in the
 * constructor and is not changed here, so getItemCount and onBindViewHolder always index the same
 * list. onCreateViewHolder inflates the row layout, and the holder looks up its three views once.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCDetailsItem2
import com.galnoto.shukran.modules.commons.base.BaseAdapter
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader

class ComponentBannerAdapter(private val cbccImageList: List<CBCCDetailsItem2>) :
    BaseAdapter<ComponentBannerAdapter.ComponentBannerImageViewHolder>() {

    override fun getItemCount(): Int = cbccImageList.size

    override fun onBindViewHolder(holder: ComponentBannerImageViewHolder, position: Int) {
        GlideImageLoader.load(holder.ivBannerImage, cbccImageList[position].image)
        holder.tvBannerTitle.text = cbccImageList[position].text

        // Only the last row hides its divider: in a list of 3, positions 0 and 1 show it and
        // position 2 gets GONE. Both branches set visibility because holders are recycled, and a
        // holder that was last can come back at a middle position.
        if (position != itemCount - 1)
            holder.divider.visibility = View.VISIBLE
        else holder.divider.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentBannerImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_component_banner_list, parent, false)
        return ComponentBannerImageViewHolder(itemView)
    }


    class ComponentBannerImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivBannerImage: ImageView = itemView.findViewById(R.id.iv_banner_image)
        var tvBannerTitle: TextView = itemView.findViewById(R.id.tv_banner_title)
        var divider: View = itemView.findViewById(R.id.divider)
    }
}
