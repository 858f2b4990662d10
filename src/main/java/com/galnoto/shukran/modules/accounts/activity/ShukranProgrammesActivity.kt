/*
 * Shows a paged list of programmes in a RecyclerView whose adapter reads its items through the
 * presenter. Paginate asks for more pages through isLoading, hasLoadedAllItems and onLoadMore. The
 * loadingInProgress flag ties those calls to the presenter's answers: onLoadMore sets it, and both
 * setProgrammesData and onError clear it. Swipe-to-refresh is forwarded to the presenter, and each
 * successful result redraws the whole list.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.accounts.adapter.ProgrammesListAdapter
import com.galnoto.shukran.modules.accounts.contract.ShukranProgrammesContract
import com.galnoto.shukran.modules.accounts.presenter.ShukranProgrammesPresenter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity

import java.util.ArrayList

import com.paginate.Paginate
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class ShukranProgrammesActivity : StateBaseActivity(), ShukranProgrammesContract.View, SwipeRefreshLayout.OnRefreshListener, Paginate.Callbacks {
    private lateinit var mPresenter: ShukranProgrammesContract.Presenter
    private lateinit var mBadgesAdapter: ProgrammesListAdapter
    private lateinit var paginate: Paginate

    /**
     * True from onLoadMore until setProgrammesData or onError runs. Paginate reads it through
     * isLoading, so it does not ask for another page while one is pending.
     */
    private var loadingInProgress = false

    override fun getViewStateLayout(viewState: Int): Int {
        return if (viewState==ViewStatesComponent.STATE_SHIMMER) R.layout.shimmer_programme_list else 0
    }
    override fun getContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shukran_programmes)
        initToolBar(true)

        mPresenter = ShukranProgrammesPresenter(this)
        findViewById<SwipeRefreshLayout>(R.id.srlRefresh).setOnRefreshListener(this)
        findViewById<RecyclerView>(R.id.rvBadgesList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvBadgesList).itemAnimator = DefaultItemAnimator()
        // The adapter is built from the presenter, not from a list, so the rows come from
        // presenter state. notifyDataSetChanged in setProgrammesData redraws them, and a tapped
        // row is reported to the presenter by position only.
        mBadgesAdapter = ProgrammesListAdapter(mPresenter)
        mBadgesAdapter.setOnItemClickListener { _, pos -> mPresenter.onProgrammeClicked(pos) }
        findViewById<RecyclerView>(R.id.rvBadgesList).adapter = mBadgesAdapter
        // Load more when 2 items from the end, without a loading list item
        paginate = Paginate.with(findViewById<RecyclerView>(R.id.rvBadgesList), this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(false)
                .build()
    }

    override fun isLoading(): Boolean {
        return loadingInProgress
    }

    override fun hasLoadedAllItems(): Boolean {
        // Once this returns true, Paginate stops calling onLoadMore.
        return mPresenter.hadLoadedAllItems
    }

    override fun onError(errorCode: Int, error: Errors?, tag: Int) {
        // If the first load fails, the list is hidden and the base class handles the error. Later
        // failures go to handleOnError and the list stays visible. Both paths then stop the
        // spinner and clear the loading flag, so a later scroll can trigger another attempt.
        if (!mPresenter.isDataLoaded) {
            findViewById<RecyclerView>(R.id.rvBadgesList).visibility = View.GONE
            super.onError(errorCode, error, tag)
        } else {
            handleOnError(errorCode, error, tag)
        }
        findViewById<SwipeRefreshLayout>(R.id.srlRefresh).isRefreshing = false
        loadingInProgress = false
    }

    override fun setProgrammesData(filteredData: ArrayList<*>?) {
        // Only the refresh spinner and the loading flag are reset here. The list content itself is
        // read by the adapter from the presenter.
        findViewById<SwipeRefreshLayout>(R.id.srlRefresh).isRefreshing = false
        loadingInProgress = false
        findViewById<RecyclerView>(R.id.rvBadgesList).visibility = View.VISIBLE
        endShimmer()
        mBadgesAdapter.notifyDataSetChanged()
    }

    override fun onLoadMore() {
        loadingInProgress = true
        mPresenter.onLoadMore(false)
    }

    override fun onRefresh() {
        mPresenter.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored view state when the screen returns to the foreground.
        updateViewState(currentState)
    }
}
