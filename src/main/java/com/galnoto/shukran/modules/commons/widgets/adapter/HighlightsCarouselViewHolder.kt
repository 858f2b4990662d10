/*
 * Carousel holder for highlight items. It loads the image into its placeholder view through the
 * base class's setImage with a fixed query string and identifiers, and it sizes each item relative
 * to the screen width.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.View
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.widgets.PlaceHolderImageView
import com.galnoto.shukran.modules.commons.widgets.contract.HighlightsItemContract
import com.galnoto.shukran.utils.Constants

class HighlightsCarouselViewHolder(itemView: View) : CarouselViewHolder(itemView), HighlightsItemContract {
    val view: View = itemView

    override fun setImage(url: String?) {
        setImage(
            url,
            view.findViewById<PlaceHolderImageView>(R.id.imageHighlightItem),
            true,
            "?p=335x120&",
            Constants.IMAGE_IDENTIFIERS.HIGHLIGHTS_CAROUSEL_IDENTIFIER_AMPL_HEIGHT,
            Constants.IMAGE_IDENTIFIERS.HIGHLIGHTS_CAROUSEL_IDENTIFIER_AMPL_WIDTH
        )
    }

    override fun setSize(view: View?) {
        val displayMetrics = view?.context?.resources?.displayMetrics
        // Sets the item width to 92% of the screen width in pixels, so a 1080 px wide screen gives
        // (1080 * 0.92).toInt() = 993. If the view or its context chain is null, the !! throws.
        view?.layoutParams?.width = displayMetrics?.let { (it.widthPixels * 0.92).toInt() }!!
    }
}
