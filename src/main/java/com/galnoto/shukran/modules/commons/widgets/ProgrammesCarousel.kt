/*
 * Shows a titled carousel of badges (BadgeModel items) backed by ProgrammesCarouselPresenter and
 * ProgrammesCarouselAdapter. Skeleton data from setComponentData goes to the presenter. Scroll
 * events on the recycler feed an ImpressionsObserver built on that same presenter. Tapping a badge
 * opens the programme details screen. On an error the view hides itself and notifies any state
 * callback registered through setStateCallBack.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.BadgeModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.modules.accounts.activity.ShukranProgrammeDetailsActivity
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter
import com.galnoto.shukran.modules.commons.widgets.adapter.ProgrammesCarouselAdapter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.presenter.ProgrammesCarouselPresenter
import com.galnoto.shukran.utils.StringsRepository

class ProgrammesCarousel : CarouselView {

    /**
     * Holds the listener set via setStateCallBack; it is null until one is registered, and onError
     * only calls it when present.
     */
    private var styleViewCallback: ShukranViewAdditionsContract.ComponentStateCallBack? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    override fun getTitle(): String? {
        return StringsRepository.getString(R.string.title_badges, context)
    }

    override fun getView(): View {
        return this
    }

    override fun getViewStateLayout(state: Int): Int {
        return R.layout.shimmer_badges_carousel
    }

    override fun onRightTextClick() = TODO("Not yet implemented")

    override fun setComponentData(data: CommonComponentData<CommonComponentData<*>>) {
        presenter.setSkeletonData(data)
    }

    override fun initPresenter() {
        // The local is kept so the ImpressionsObserver gets the concrete
        // ProgrammesCarouselPresenter and not just the base presenter type.
        val presenter = ProgrammesCarouselPresenter(this)
        this.presenter = presenter
        // Each call adds another scroll listener, so impressions are tracked while the user
        // scrolls the badges.
        recyclerView.addOnScrollListener(ImpressionsObserver(presenter))
    }

    override fun getCarouselAdapter(): CarouselAdapter<*> {
        return ProgrammesCarouselAdapter(presenter)
    }

    override fun onItemClick(item: CommonItem?) {
        // The cast requires a non-null BadgeModel; any other item type, or null, throws here.
        val badgeModel = item as BadgeModel

        // The details screen needs both a click path and a brand name; if either is null or empty,
        // the tap is ignored.
        if(badgeModel.clickPath.isNullOrEmpty() || badgeModel.brandName.isNullOrEmpty()){
            return
        }

        ShukranProgrammeDetailsActivity.startActivity(context, badgeModel.clickPath, badgeModel.brandName)
    }

    override fun onError(errorCode: Int, errors: Errors?, requestCode: Int) {
        viewStateHandler.endShimmer()
        // The component collapses entirely on failure; the callback then lets the host react to
        // the missing section.
        visibility = GONE
        if (styleViewCallback != null) styleViewCallback?.onError()
    }

    override fun setStateCallBack(styleViewCallback: ShukranViewAdditionsContract.ComponentStateCallBack?) {
        this.styleViewCallback = styleViewCallback
    }

}
