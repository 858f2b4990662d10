/*
 * Shows details for one programme, identified by the "click_path" intent extra that the companion
 * startActivity sets. onCreate hands that path to the presenter and switches to the shimmer state.
 * The presenter fills the collapsing app bar through setHeaderData and setAppBarData, then calls
 * onDataSet, which resets the view state. Errors show a snackbar. The no-internet state view gets
 * a retry button that requests the same path again. A share menu item sends the presenter's share
 * URL as plain text.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.content.Context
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
import com.galnoto.shukran.modules.accounts.contract.ShukranProgrammeDetailsContract
import com.galnoto.shukran.modules.accounts.presenter.ShukranBadgeDetailsPresenter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.widgets.CollapsingImageAppBarLayout
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class ShukranProgrammeDetailsActivity : StateBaseActivity(), HeaderDataCallBackContract, ShukranProgrammeDetailsContract.View {
    /**
     * Holds the "click_path" extra; the retry button reuses it. If it stays null or empty, no
     * request is ever made.
     */
    private var clickPath: String? = null
    private lateinit var presenter: ShukranProgrammeDetailsContract.Presenter
    override fun getContainer(): ViewGroup =
        findViewById<LinearLayout>(R.id.containerBadgeDetail)

    override fun getContext(): Context {
        return this
    }

    override fun getViewStateLayout(viewState: Int): Int {
        return if (viewState==ViewStatesComponent.STATE_SHIMMER) R.layout.component_shimmer_details else 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_detail)
        presenter = ShukranBadgeDetailsPresenter(this)
        val bundle = intent.extras
        // The also block stores the extra in clickPath as part of the check, so the field is set
        // even when the extra is empty. The request goes out only when it is non-empty; for
        // example, a missing extra leaves clickPath null and sends no request.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("click_path").also { clickPath = it })) {
            presenter.getProgrammeDetails(clickPath)
        }
        // The shimmer is set after the request has been issued; onDataSet later replaces it with
        // the reset state.
        updateViewState(ViewStatesComponent.STATE_SHIMMER)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    override fun onDataSet() {
        updateViewState(ViewStatesComponent.STATE_RESET)
    }

    override fun onError(errorCode: Int, error: Errors?, tag: Int) {
        // Before the first load succeeds, the base class also handles the error. In every case a
        // snackbar follows, with the error's message, or null when error is null.
        if (!presenter.isDataLoaded) {
            super.onError(errorCode, error, tag)
        }
        showSnackbar(if (error != null) error.message else null, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            // Sharing happens only for a non-empty share URL: a plain-text ACTION_SEND wrapped in
            // a chooser with a localized title. With an empty URL the tap does nothing here.
            val shareUrl = presenter.shareURL
            if (!TextUtils.isEmpty(shareUrl)) {
                AnalyticsUtil.sendClicks(baseContext, "Event", "Tapped", "Share")
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, StringsRepository.getString(R.string.share, this)))
            }
        }
        // Every item, share included, is also passed on to the base implementation.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewRendered(view: View?, viewState: Int) {
        super.onViewRendered(view, viewState)
        // State 4 is the error state; its action button retries loading
        if (view != null && viewState==ViewStatesComponent.STATE_NO_INTERNET) {
            view.findViewById<View>(R.id.button_error_action).visibility = View.VISIBLE
            view.findViewById<View>(R.id.button_error_action).setOnClickListener(View.OnClickListener {
                if (TextUtils.isEmpty(clickPath)) {
                    return@OnClickListener
                }
                presenter.getProgrammeDetails(clickPath)
            })
        }
    }

    /**
     * A null commonData passes null to both the image and the video setter.
     */
    override fun setAppBarData(commonData: CommonData?) {
        findViewById<CollapsingImageAppBarLayout>(R.id.appBarEventDetail).setImageUrl(commonData?.image)
        findViewById<CollapsingImageAppBarLayout>(R.id.appBarEventDetail).setVideoUrl(commonData?.videoUrl)
    }

    override fun setHeaderData(title: String?, subTitle: String?) {
        findViewById<CollapsingImageAppBarLayout>(R.id.appBarEventDetail).setTitleAndSubtitle(title, subTitle)
    }

    companion object {
        /**
         * Launches this screen only when both arguments are non-null; they travel as the
         * "click_path" and "badge_id" extras. An empty clickPath still launches the screen, but
         * onCreate then makes no request.
         */
        fun startActivity(context: Context, clickPath: String?, achievementId: String?) {
            if (clickPath == null || achievementId == null) return
            val intent = Intent(context, ShukranProgrammeDetailsActivity::class.java)
            intent.putExtra("click_path", clickPath)
            intent.putExtra("badge_id", achievementId)
            context.startActivity(intent)
        }
    }
}
