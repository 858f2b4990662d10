/*
 * Binds a fixed list of benefit items to rows that show an image and a description. For each row,
 * the item's imageHeight picks both the image view's height and a query string appended to the
 * image URL, so the two private mapping functions need to stay in step when a height is added. The
 * item's image with that query string appended is passed to GlideImageLoader.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCDetailsItem2
import com.galnoto.shukran.modules.commons.base.BaseAdapter
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader

class ComponentCBCCBenefitsAdapter(private val cbccImageList: List<CBCCDetailsItem2>) :
    BaseAdapter<ComponentCBCCBenefitsAdapter.ComponentCBCCBenefitsImageViewHolder>() {

    /**
     * Maps a known height to a p parameter and always adds dpr=2. For 188 the result is
     * "?p=335x188&dpr=2", and any unlisted height gives "?p=&dpr=2".
     */
    private fun getImageAspectRatio(imageHeight: Int): String {
        var imageAspectRatio = ""

        imageAspectRatio = when (imageHeight) {
            48 -> "h48"
            55 -> "h55"
            67 -> "h67"
            188 -> "335x188"
            else -> ""
        }
        return "?p=$imageAspectRatio&dpr=2"
    }

    /**
     * 55 gives 160 and 188 gives 400. Any other value, including 48 and 67, falls back to
     * WRAP_CONTENT. The result goes straight into LayoutParams, which read it as pixels.
     */
    private fun getImageHeight(imageHeight: Int): Int {
        val height: Int = when (imageHeight) {
            55 -> 160
            188 -> 400
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return height
    }


    override fun getItemCount(): Int = cbccImageList.size

    override fun onBindViewHolder(holder: ComponentCBCCBenefitsImageViewHolder, position: Int) {
        val imageHeightDP = getImageHeight(cbccImageList[position].imageHeight)
        // New params are set on every bind, with the width wrapping content and the image centred
        // horizontally, so a recycled holder never keeps the previous item's height.
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageHeightDP)
        params.gravity = Gravity.CENTER_HORIZONTAL
        holder.ivBenefitsImage.layoutParams = params
        val imageAspectRatio: String = getImageAspectRatio(cbccImageList[position].imageHeight)
        GlideImageLoader.load(holder.ivBenefitsImage, cbccImageList[position].image + imageAspectRatio)

        holder.tvBenefitsTitle.text = cbccImageList[position].desc

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentCBCCBenefitsImageViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.cbcc_benefits_list_items, parent, false)
        return ComponentCBCCBenefitsImageViewHolder(itemView)
    }


    class ComponentCBCCBenefitsImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivBenefitsImage: ImageView = itemView.findViewById(R.id.iv_benefits_image)
        var tvBenefitsTitle: TextView = itemView.findViewById(R.id.tv_benefits_title)

    }
}
