/*
 * Runs a swipe-to-refresh screen whose content is fetched by ShukranGoldPresenter, showing a
 * shimmer placeholder until the presenter reports back. onCreate starts the shimmer and asks the
 * presenter for data, and the presenter answers through onDataLoaded or onError. Both callbacks
 * clear the refresh spinner. The presenter's isDataLoaded flag decides how errors and refreshes
 * are shown.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.accounts.contract.ShukranGoldContractNew
import com.galnoto.shukran.modules.accounts.presenter.ShukranGoldPresenter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.analytics.AnalyticsUtil
import com.galnoto.shukran.utils.push.PushIOUtils
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class ShukranGoldActivity : StateBaseActivity(), ShukranGoldContractNew.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate; fetchData, onError and onRefresh read it, so none of them may run
     * before onCreate.
     */
    private lateinit var mPresenter: ShukranGoldContractNew.Presenter

    private fun fetchData() {
        mPresenter.fetchSkeleton()
    }

    /**
     * Called on success and on failure, so a pull-to-refresh spinner never stays on after a fetch
     * ends.
     */
    private fun stopSwipeRefresh() {
        if (findViewById<SwipeRefreshLayout>(R.id.goldSwipeRefresh).isRefreshing) {
            findViewById<SwipeRefreshLayout>(R.id.goldSwipeRefresh).isRefreshing = false
        }
    }

    override val getContainer: ViewGroup
        get() = findViewById<LinearLayout>(R.id.goldContainer)

    override fun getViewStateLayout(state: Int): Int {
        // Only the loading state (1) has a shimmer layout
        if (state != ViewStatesComponent.STATE_SHIMMER) {
            return 0
        }
        // Guest users get their own shimmer layout; any other state has already returned 0.
        return if (ConfigurationManager.getInstance().isGuestUser) {
            R.layout.layout_shimmer_shukran_gold_guest
        } else R.layout.layout_shimmer_shukran_gold

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_shukran_gold)
        initToolBar(true)
        PushIOUtils.getInstance().initInAppMessagingEventScreen(this, "GoldBenefits")
        mPresenter = ShukranGoldPresenter(this)
        findViewById<SwipeRefreshLayout>(R.id.goldSwipeRefresh).setOnRefreshListener(this)
        // The shimmer starts before the fetch, so the placeholder stays up until onDataLoaded
        // calls endShimmer.
        startShimmer()
        fetchData()
        AnalyticsUtil.sendScreenViewEvent(this, "Gold Advantages");
    }

    override fun onDataLoaded() {
        endShimmer()
        stopSwipeRefresh()
    }

    override fun onError(errorCode: Int, error: Errors?, tag: Int) {
        stopSwipeRefresh()
        // A failure before anything has loaded goes to the base class onError; a failure after
        // content is shown goes to handleOnError instead.
        if (!mPresenter.isDataLoaded) {
            super.onError(errorCode, error, tag)
        } else {
            handleOnError(errorCode, error, tag)
        }
    }

    override fun onRefresh() {
        // The shimmer comes back only if nothing has loaded yet, so refreshing loaded content
        // shows just the swipe spinner.
        if (!mPresenter.isDataLoaded) {
            updateViewState(ViewStatesComponent.STATE_SHIMMER)
        }
        fetchData()
    }
}
