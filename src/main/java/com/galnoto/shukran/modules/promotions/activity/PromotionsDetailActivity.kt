/*
 * Shows a promotion's details. onCreate reads a click path from the extras and asks the presenter
 * for details, shows any title passed in, and starts the shimmer. The presenter calls back
 * setAppBarData and setHeaderData to fill the collapsing app bar, and onDataSet clears the loading
 * state. Errors replace the screen with an error state only before data has loaded. The retry
 * button on those error states requests the same click path again. The share menu item sends the
 * presenter's shareURL as plain text.
 */
package com.galnoto.shukran.modules.promotions.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.widgets.CollapsingImageAppBarLayout
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract
import com.galnoto.shukran.modules.promotions.contract.PromotionsContract
import com.galnoto.shukran.modules.promotions.presenter.PromotionsDetailPresenter
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class PromotionsDetailActivity : StateBaseActivity(), PromotionsContract.View,
    HeaderDataCallBackContract {
    /**
     * The base class draws its view states into this container.
     */
    override fun getContainer(): ViewGroup {
        return findViewById<LinearLayout>(R.id.container)
    }

    private val mPresenter: PromotionsContract.Presenter by lazy {
        PromotionsDetailPresenter(
            this
        )
    }

    /**
     * Kept as a field so the retry button can repeat the same request.
     */
    private var clickPath: String? = null

    override fun getViewStateLayout(state: Int): Int {
        return if (state == ViewStatesComponent.STATE_SHIMMER) R.layout.component_shimmer_details else 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)

        intent.extras?.let {
            clickPath = it.getString("click_path")
            // A null or empty path sends no request, so the shimmer stays.
            if (!TextUtils.isEmpty(clickPath)) {
                mPresenter.getDetails(clickPath!!)
            }

            val title = it.getString("arg_title")
            // The title from the extras shows before data arrives, with an empty subtitle, and
            // setHeaderData may replace it later.
            if (!TextUtils.isEmpty(title)) {
                findViewById<CollapsingImageAppBarLayout>(R.id.appbar)
                    .setTitleAndSubtitle(title, "")
            }
        }
        startShimmer()
    }

    override fun onDataSet() {
        // The reset state clears the shimmer or error view so the loaded content shows.
        updateViewState(ViewStatesComponent.STATE_RESET)
    }

    override fun onError(code: Int, errors: Errors?, action: Int) {
        // Before the first load, the base class shows a full error state. Afterwards,
        // handleOnError is used so the content already shown is kept.
        if (!mPresenter.isDataLoaded)
            super.onError(code, errors, action)
        else
            handleOnError(code, errors, action)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sharing is skipped when the presenter has no URL, and the tap then only reaches super.
        if (item.itemId == R.id.menu_share && !TextUtils.isEmpty(mPresenter.shareURL)) {
            AnalyticsUtil.sendClicks(
                baseContext,
                "Offer",
                "Tapped",
                "Share"
            )
            // A plain-text ACTION_SEND intent, opened through a chooser so the user picks the
            // target app.
            val share = Intent().also {
                it.action = Intent.ACTION_SEND
                it.putExtra(Intent.EXTRA_TEXT, mPresenter.shareURL)
                it.type = "text/plain"
            }
            startActivity(
                Intent.createChooser(
                    share,
                    StringsRepository.getString(R.string.share, this)
                )
            )
        }

        // super runs for every item, including after a share.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewRendered(view: View?, state: Int) {
        super.onViewRendered(view, state)
        // Only these three error states get a visible retry button.
        if (state == ViewStatesComponent.STATE_NO_CONTENT || state == ViewStatesComponent.STATE_NO_INTERNET || state ==
            ViewStatesComponent.STATE_SERVER_ERROR
        ) {
            view?.findViewById<View>(R.id.button_error_action)?.visibility =
                View.VISIBLE
            view?.findViewById<View>(R.id.button_error_action)?.setOnClickListener {

                if (!TextUtils.isEmpty(clickPath))
                    mPresenter.getDetails(clickPath!!)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the inflated share menu.
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    override fun setAppBarData(data: CommonData?) {
        // A null data object passes null for both the image and the video URL.
        findViewById<CollapsingImageAppBarLayout>(R.id.appbar).setImageUrl(data?.image)
        findViewById<CollapsingImageAppBarLayout>(R.id.appbar).setVideoUrl(data?.videoUrl)
    }

    override fun setHeaderData(title: String?, desc: String?) {
        // An empty title leaves the header as it is, keeping any title from the extras.
        if (!TextUtils.isEmpty(title))
            findViewById<CollapsingImageAppBarLayout>(R.id.appbar).setTitleAndSubtitle(
                title,
                desc
            )
    }
}
