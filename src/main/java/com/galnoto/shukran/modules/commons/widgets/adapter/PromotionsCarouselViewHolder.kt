/*
 * Promotion carousel holder that loads an offer image, sets the offer's description text and sizes
 * each card relative to the screen width.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.View
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.PlaceHolderImageView
import com.galnoto.shukran.modules.commons.widgets.contract.PromotionsItemContract
import com.galnoto.shukran.utils.Constants

class PromotionsCarouselViewHolder(itemView: View) : CarouselViewHolder(itemView), PromotionsItemContract {

    val view: View = itemView

    override fun setImage(url: String?) {
        // Uses the same "?p=335x120&" query and the same highlights identifiers as
        // HighlightsCarouselViewHolder, so both carousels request images of the same size.
        setImage(
            url,
            view.findViewById<PlaceHolderImageView>(R.id.img_offer_item_offer_image),
            true,
            "?p=335x120&",
            Constants.IMAGE_IDENTIFIERS.HIGHLIGHTS_CAROUSEL_IDENTIFIER_AMPL_HEIGHT,
            Constants.IMAGE_IDENTIFIERS.HIGHLIGHTS_CAROUSEL_IDENTIFIER_AMPL_WIDTH
        )
    }

    override fun setPromotionTitle(title: String?) {
        view.findViewById<TypefacedTextView>(R.id.text_offer_item_offer_description).text = title
    }

    override fun setSize(view: View?) {
        val displayMetrics = view?.context?.resources?.displayMetrics
        // Sets the card width to 83% of the screen width, so a 1080 px screen gives (1080 *
        // 0.83).toInt() = 896. If the view or its context chain is null, the !! throws.
        view?.layoutParams?.width = displayMetrics?.let { (it.widthPixels * 0.83).toInt() }!!
    }
}
