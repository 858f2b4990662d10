/*
 * Carousel adapter for programmes that inflates item_carousel_badge and wraps it in
 * ProgrammesCarouselViewHolder. The presenter is passed on to CarouselAdapter.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.ViewGroup
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract

class ProgrammesCarouselAdapter(presenter: CarouselContract.Presenter) : CarouselAdapter<CarouselViewHolder>(presenter) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val itemView = getView(parent, R.layout.item_carousel_badge)
        return ProgrammesCarouselViewHolder(itemView)
    }


}
