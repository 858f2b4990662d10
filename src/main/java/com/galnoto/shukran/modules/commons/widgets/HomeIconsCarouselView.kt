/*
 * Builds a horizontal carousel of home icons on top of CarouselView, with HomeIconsPresenter
 * supplying the items and HomeIconsAdapter rendering them. Component data goes straight to the
 * presenter through setComponentData. While it loads, the shimmer layout for home icons is shown.
 * On an error the shimmer stops and the whole view is hidden. A tap may send an analytics event,
 * then resolves an Intent from the item's paths and either starts it or sends the user through the
 * login screen.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.HomeIconResponseModel
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter
import com.galnoto.shukran.modules.commons.widgets.adapter.HomeIconsAdapter
import com.galnoto.shukran.modules.commons.widgets.presenter.HomeIconsPresenter
import com.galnoto.shukran.modules.home.adapters.HomeIconsComponentItemDecorator
import com.galnoto.shukran.utils.Constants
import com.galnoto.shukran.utils.OnBoardingUtil
import com.galnoto.shukran.utils.ShukranInlineNavigationManager
import com.galnoto.shukran.utils.analytics.AnalyticsUtil
import com.galnoto.shukran.utils.analytics.EventParams

class HomeIconsCarouselView : CarouselView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Adds one decorator for icon spacing; the _4dp dimension is truncated to whole pixels before
     * it is passed in.
     */
    override fun getItemDecoration(): Array<RecyclerView.ItemDecoration> {
        return arrayOf(
                HomeIconsComponentItemDecorator(context, 0, resources.getDimension(R.dimen._4dp).toInt())
        )
    }

    override fun getView(): HomeIconsCarouselView {
        return this
    }

    /**
     * Returns an empty string rather than null, so callers always get a title value, even though
     * it is blank.
     */
    override fun getTitle(): String? {
        return ""
    }

    override fun setComponentData(data: CommonComponentData<CommonComponentData<Any>>?) {
        presenter.setSkeletonData(data)
    }

    /**
     * The presenter is assigned before super.initPresenter() runs, so the base setup sees a
     * HomeIconsPresenter.
     */
    override fun initPresenter() {
        presenter = HomeIconsPresenter(this)
        super.initPresenter()
    }

    override fun getCarouselAdapter(): CarouselAdapter<*> {
        return HomeIconsAdapter(presenter)
    }

    /**
     * The same shimmer layout is used whatever state is requested.
     */
    override fun getViewStateLayout(state: Int): Int {
        return R.layout.component_shimmer_home_icons
    }

    /**
     * A failed load stops the shimmer and removes the component from the layout (GONE) rather than
     * showing an error state.
     */
    override fun onError(errorCode: Int, errors: Errors?, requestCode: Int) {
        viewStateHandler.endShimmer()
        visibility = GONE
    }

    override fun onRightTextClick() = TODO("Not yet implemented")

    override fun setSnapHelper() {
    }

    /**
     * A null item does nothing. Any other item must be a HomeIconResponseModel, or the cast
     * throws.
     */
    override fun onItemClick(item: CommonItem?) {
        item?.let {
            val data: HomeIconResponseModel = item as HomeIconResponseModel

            if (data.actionPath.equals("app:receipts_and_transactions", ignoreCase = true)) {
                // Analytics are sent only for these three action paths, and only when
                // Constants.tierStatusValue has been set.
                if (Constants.tierStatusValue != null) {
                    val tier = EventParams.getTierEvent()
                    AnalyticsUtil.sendEvents(context, tier, "click", "purchases")
                }
            } else if (data.actionPath.equals("app:offer_details", ignoreCase = true)) {
                if (Constants.tierStatusValue != null) {
                    val tier = EventParams.getTierEvent()
                    AnalyticsUtil.sendEvents(context, tier, "click", "gift card ")
                }
            } else if (data.actionPath.equals("app:shukran_calculator", ignoreCase = true)) {
                if (Constants.tierStatusValue != null) {
                    val tier = EventParams.getTierEvent()
                    AnalyticsUtil.sendEvents(context, tier, "click", "calculator")
                }
            }

            var intent: Intent? = null
            // nextPath wins over actionPath when both are present. If actionPath is empty, no
            // Intent is resolved, even when nextPath is set.
            if (data.actionPath.isNotEmpty() && data.nextPath.isEmpty()) {
                intent =
                    ShukranInlineNavigationManager.getInstance().getIntent(data.actionPath, context)
            } else if (data.actionPath.isNotEmpty() && data.nextPath.isNotEmpty()) {
                intent =
                    ShukranInlineNavigationManager.getInstance().getIntent(data.nextPath, context)
            }
            // If the navigation manager resolves no Intent, the tap does nothing beyond any
            // analytics already sent.
            if (intent != null) {
                // The look-up action goes through the login flow, carrying the next path along
                if(data.actionPath.equals(
                        "app:look_up",
                        ignoreCase = true
                    )
                ) {
                    // For look-up, the resolved Intent is not started here. Its nextPath travels
                    // in a bundle under KEY_NAVIGATION_PATH, and the login screen is shown with
                    // that bundle instead.
                    val bundle = Bundle()
                    bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH, data.nextPath)
                    intent.putExtra("state_bundle", bundle)
                    context?.let { OnBoardingUtil.showAppropriateLoginScreen(it, false, bundle,true) }
                }else {
                    // click_path is attached only when it is non-null and non-empty; either way
                    // the same Intent is started.
                    if (data.clickPath != null && data.clickPath.isNotEmpty()) {
                        intent.putExtra("click_path", data.clickPath)
                        context?.startActivity(intent)
                    } else {
                        context?.startActivity(intent)
                    }
                }
            }
        }
    }
}
