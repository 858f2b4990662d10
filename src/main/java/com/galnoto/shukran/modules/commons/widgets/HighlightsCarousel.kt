/*
 * A CarouselView subclass that supplies the highlight-specific pieces: a
 * HighlightsCarouselPresenter, a HighlightsAdapter fed by that presenter, a shimmer layout and
 * item decorations. The adapter and the decorations both read presenter, so they depend on
 * initPresenter having assigned it. initPresenter also registers an impressions scroll listener on
 * recyclerView. Incoming component data goes to the presenter as skeleton data, and clicked items
 * are turned into navigation intents.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.home.HighlightsResponseModel
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter
import com.galnoto.shukran.modules.commons.widgets.adapter.CirclePagerIndicatorDecoration
import com.galnoto.shukran.modules.commons.widgets.adapter.HighlightsAdapter
import com.galnoto.shukran.modules.commons.widgets.adapter.PaddingItemDecoration
import com.galnoto.shukran.modules.commons.widgets.presenter.HighlightsCarouselPresenter
import com.galnoto.shukran.utils.ShukranInlineNavigationManager

class HighlightsCarousel : CarouselView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getTitle(): String {
        return ""
    }

    override fun getView(): View {
        return this
    }

    override fun onRightTextClick() {
        TODO("Not yet implemented")
    }

    /**
     * The same shimmer layout is returned for any state.
     */
    override fun getViewStateLayout(state: Int): Int {
        return R.layout.shimmer_badges_carousel
    }

    override fun getCarouselAdapter(): CarouselAdapter<*> {
        return HighlightsAdapter(presenter)
    }

    override fun getItemDecoration(): Array<RecyclerView.ItemDecoration> {
        // Padding of 16dp is always applied, and the pager dots are added only when itemCount is
        // not 1. For example, 1 item gives padding only, while 3 items, or 0, give padding plus
        // the indicator.
        return if (presenter.itemCount == 1) arrayOf(
            PaddingItemDecoration(resources.getDimensionPixelSize(R.dimen._16dp))
        )
        else
            arrayOf(
                PaddingItemDecoration(resources.getDimensionPixelSize(R.dimen._16dp)),
                CirclePagerIndicatorDecoration()
            )
    }

    override fun initPresenter() {
        presenter = HighlightsCarouselPresenter(this)
        // ImpressionsObserver takes the concrete presenter type, hence the cast.
        recyclerView.addOnScrollListener(
            ImpressionsObserver(
                presenter as HighlightsCarouselPresenter,
            )
        )
    }

    override fun onItemClick(data: CommonItem?) {
        // A null item is ignored, and any other item is cast to HighlightsResponseModel.
        data?.let {
            val mData = it as HighlightsResponseModel
            val intent = ShukranInlineNavigationManager.getInstance().getIntent(
                mData.navigationPath,
                context
            )
            // If no intent is resolved for the navigation path, the click does nothing. Otherwise
            // the click path and title travel as extras.
            intent?.let { it1 ->
                it1.putExtra("click_path", mData.clickPath)
                it1.putExtra("arg_title", mData.title)
                context.startActivity(it1)
            }
        }
    }

    override fun setComponentData(data: CommonComponentData<CommonComponentData<*>>?) {
        // The data is forwarded unchanged, including null.
        presenter.setSkeletonData(data)
    }
}
