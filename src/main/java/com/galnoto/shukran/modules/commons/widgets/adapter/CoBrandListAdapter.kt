/*
 * A list adapter that shows each co-branded entry's ctaLogo and marks one position as selected
 * with a gold border, leaving the rest grey. The selection starts at position 0.
 * highlightSelectedItem moves the selection and redraws all rows. getView reuses convertView when
 * one is given and inflates a new row otherwise.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CoBrandedConversionData
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader

class CoBrandListAdapter(private val coBrandList: List<CoBrandedConversionData>) : BaseAdapter() {
    /**
     * Fetched from the parent's context on the first getView and reused afterwards.
     */
    private var layoutInflater: LayoutInflater? = null
    private lateinit var imageView: ImageView
    /**
     * These fields hold only the views of the row bound most recently. llCobrands is public and
     * throws if it is read before the first getView.
     */
    lateinit var llCobrands: LinearLayout
    private var selectedPosition = 0


    override fun getCount(): Int {
        return coBrandList.size
    }

    /**
     * Returns the position itself, not the list element.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (layoutInflater == null) {
            layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the row layout's root are not
            // applied.
            convertView = layoutInflater!!.inflate(R.layout.item_cobranded_list, null)
        }

        imageView = convertView!!.findViewById(R.id.ivCoBrandedCardImage)
        llCobrands = convertView.findViewById(R.id.ll_cobrands)

        GlideImageLoader.load(imageView, coBrandList[position].ctaLogo)

        // Both branches set a background because a recycled row may still carry the other border.
        if (position == selectedPosition) {
            llCobrands.background = parent.context.getDrawable(R.drawable.gold_border_round_corner_bkg_cbcc)
        } else {
            llCobrands.background = parent.context.getDrawable(R.drawable.grey_border_round_corner_bkg_cbcc)
        }
        return convertView
    }

    /**
     * Redrawing every row is what turns the old gold border grey; the position is not checked
     * against the list size.
     */
    fun highlightSelectedItem(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}
