/*
 * Carousel adapter for promotions that inflates carousel_item_promotions and wraps it in
 * PromotionsCarouselViewHolder. Everything else comes from CarouselAdapter with the given
 * presenter.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.ViewGroup
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract

class PromotionsAdapter(presenter: CarouselContract.Presenter) : CarouselAdapter<CarouselViewHolder>(presenter) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val itemView = getView(parent, R.layout.carousel_item_promotions)
        return PromotionsCarouselViewHolder(itemView)
    }
}
