/*
 * Displays the steps for applying, loaded for a path string passed in the intent extras and shown
 * in a RecyclerView whose StepsToApplyAdapter is built around the StepsToApplyPresenter. onCreate
 * wires the views and presenter, sets the title, requests data for the path, then attaches the
 * adapter and starts a shimmer placeholder. When the presenter calls onDataPopulated, the adapter
 * is notified and the list replaces the shimmer. Errors show the base error state only while
 * nothing has loaded, and pull-to-refresh fetches the same path again.
 */
package com.galnoto.shukran.modules.offers.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.offers.adapters.StepsToApplyAdapter;
import com.galnoto.shukran.modules.offers.contracts.StepsToApplyContract;
import com.galnoto.shukran.modules.offers.presenter.StepsToApplyPresenter;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class StepsToApplyActivity extends StateBaseActivity implements StepsToApplyContract.View, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mListView;
    private StepsToApplyContract.Presenter mPresenter;
    private StepsToApplyAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Comes from the "click_path" extra and is null without extras; it is the fetch argument and
     * picks the placeholder layout.
     */
    private String clickPath;
    public static final String STEPS_TO_APPLY = "steps_to_apply";

    /**
     * First assigns the presenter, refresh layout and list, so it runs in onCreate before any
     * fetch.
     */
    private void initViews() {

        mPresenter = new StepsToApplyPresenter(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srv_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView = findViewById(R.id.events_list);
    }

    private void setAdapter() {

        mAdapter = new StepsToApplyAdapter(mPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);
        mListView.setItemAnimator(new DefaultItemAnimator());
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        initToolBar(true);
        initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickPath = bundle.getString("click_path");
            String textType = bundle.getString("text_icon_type");
            String titleText = bundle.getString("text_title");
            setTitle(titleText);
            if (!TextUtils.isEmpty(clickPath)) {
                // The fetch is requested first, and the adapter and shimmer are set up after it.
                fetchData();
            }

        }

        setAdapter();
        startShimmer();
    }

    private String getClickPath() {
        return clickPath;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onError(int errorType, final Errors errors, final int i) {
        // After a successful load, a failed refresh keeps the shown steps and only stops the
        // spinner.
        if (!mPresenter.isDataLoaded()) {
            super.onError(errorType, errors, i);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void fetchData() {

        mPresenter.fetchData(this.getClickPath());
    }

    @Override
    public void onRefresh() {
        // An empty or missing path makes a pull-to-refresh skip the fetch.
        if (!TextUtils.isEmpty(clickPath)) {
            fetchData();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startShimmer() {

        super.startShimmer();
        // The list stays hidden behind the base placeholder until endShimmer shows it again.
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void endShimmer() {

        super.endShimmer();
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getViewStateLayout(int viewState) {
        int layoutId = 0;
        // The FAQ placeholder is used only for shimmer and only when the path is null or contains
        // "steps_to_apply"; for example "card/steps_to_apply" gets it, while "offer-details" and
        // every other state return 0.
        switch (viewState) {
            case ViewStatesComponent.STATE_SHIMMER:
                if (clickPath == null || clickPath.contains(STEPS_TO_APPLY))
                    layoutId = R.layout.component_shimmer_faq_list;
                break;
        }
        return layoutId;
    }

    @Override
    public void onDataPopulated() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Redraws the adapter created in setAdapter, then swaps the shimmer for the list.
        mAdapter.notifyDataSetChanged();
        endShimmer();
    }

}
