/*
 * Home icon carousel holder that writes an icon drawable and a label into its inflated row. The
 * views are looked up by id on each call and are not cached.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.HomeIconsItemContract

class HomeIconsViewHolder(itemView: View) : CarouselViewHolder(itemView), HomeIconsItemContract {
    val view: View = itemView

    /**
     * Does nothing here, so the item keeps the size its layout gives it.
     */
    override fun setSize(itemView: View) {

    }

    override fun setIcon(iconDrawable: Drawable) {
        view.findViewById<AppCompatImageView>(R.id.viewImage).setImageDrawable(iconDrawable)
    }

    override fun setText(label: String) {
        view.findViewById<TypefacedTextView>(R.id.viewLabel).text = label
    }
}
