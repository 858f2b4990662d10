/*
 * Shows a titled carousel of promotions backed by PromotionsCarouselPresenter and
 * PromotionsAdapter. setComponentData passes skeleton data to the presenter. A scroll listener on
 * the recycler reports impressions through that same presenter. Tapping an item opens
 * PromotionsDetailActivity with the item's click path and title. It borrows the badges shimmer
 * layout while loading.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter
import com.galnoto.shukran.modules.commons.widgets.adapter.PromotionsAdapter
import com.galnoto.shukran.modules.commons.widgets.presenter.PromotionsCarouselPresenter
import com.galnoto.shukran.modules.promotions.activity.PromotionsDetailActivity
import com.galnoto.shukran.utils.StringsRepository

class PromotionsCarousel: CarouselView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getTitle(): String? {
        return StringsRepository.getString(R.string.title_promotions, context)
    }

    override fun getView(): View {
        return this
    }

    /**
     * The badges shimmer layout is reused here for every requested state.
     */
    override fun getViewStateLayout(state: Int): Int {
        return R.layout.shimmer_badges_carousel
    }

    override fun onRightTextClick() = TODO("Not yet implemented")

    override fun setComponentData(data: CommonComponentData<CommonComponentData<*>>?) {
        presenter.setSkeletonData(data)
    }

    override fun initPresenter() {
        // Kept as a concrete PromotionsCarouselPresenter so the ImpressionsObserver can be built
        // from it. The presenter is also stored for the adapter and for setComponentData.
        val presenter = PromotionsCarouselPresenter(this)
        this.presenter = presenter
        recyclerView.addOnScrollListener(ImpressionsObserver(presenter))
    }

    override fun getCarouselAdapter(): CarouselAdapter<*> {
        return PromotionsAdapter(presenter)
    }

    /**
     * A null item still opens the details screen, with null for both extras. The activity reads
     * its content from the "click_path" and "arg_title" keys.
     */
    override fun onItemClick(item: CommonItem?) {
        var intent = Intent(context, PromotionsDetailActivity::class.java)
        intent.putExtra("click_path",item?.clickPath)
        intent.putExtra("arg_title",item?.title)
        context.startActivity(intent)
    }
}
