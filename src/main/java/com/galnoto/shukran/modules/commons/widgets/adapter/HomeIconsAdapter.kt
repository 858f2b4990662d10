/*
 * Carousel adapter for home icons that only inflates item_home_icon_layout and wraps it in
 * HomeIconsViewHolder. Everything else is inherited from CarouselAdapter, which is given the
 * presenter.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.ViewGroup
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract

class HomeIconsAdapter(presenter: CarouselContract.Presenter) : CarouselAdapter<CarouselViewHolder>(presenter) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val itemView = getView(parent, R.layout.item_home_icon_layout)
        return HomeIconsViewHolder(itemView)
    }

}
