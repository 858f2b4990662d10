/*
 * Lists FAQ, terms or claim entries for a path string taken from the launching intent, through a
 * FAQTandMAdapter constructed with the activity's FAQTandMPresenter. Startup builds the presenter
 * and views, sets the title from the extras, starts a fetch for the path, and then attaches the
 * adapter under a shimmer placeholder. Results come back through the contract callbacks, which end
 * the shimmer and notify the adapter. Errors replace the screen only before the first successful
 * load, and swipe-to-refresh asks the presenter to fetch the same path again.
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
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.offers.adapters.FAQTandMAdapter;
import com.galnoto.shukran.modules.offers.contracts.FAQTandMContract;
import com.galnoto.shukran.modules.offers.presenter.FAQTandMPresenter;
import com.galnoto.shukran.utils.StringsRepository;

import java.util.List;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class FAQAndTandMActivity extends StateBaseActivity implements FAQTandMContract.View, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mListView;
    private FAQTandMContract.Presenter mPresenter;
    private FAQTandMAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set from the "click_path" extra and null when no extras arrive; it is both the fetch
     * argument and the key used to choose a placeholder layout.
     */
    private String clickPath;
    /**
     * Substrings searched for inside clickPath when the shimmer layout is chosen.
     */
    public static final String FAQ_CONST = "faq";
    public static final String CLAIMS_CONST = "claim";
    public static final String TERMS_CONSTANT = "term";
    public static final String TERMS_CONSTANT_CBCC = "cbcc-term";

    /**
     * This is the only place mPresenter, mSwipeRefreshLayout and mListView are first assigned, so
     * onCreate calls it before reading extras or fetching.
     */
    private void initViews() {

        mPresenter = new FAQTandMPresenter(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srv_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView = findViewById(R.id.events_list);
    }

    private void setAdapter() {

        mAdapter = new FAQTandMAdapter(mPresenter);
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
        // When the bundle is missing, the activity shows the shimmer with no fetch, and the null
        // path selects the FAQ placeholder.
        Bundle bundle =getIntent().getExtras();
        if (bundle != null) {
            clickPath = bundle.getString("click_path");
            String textType = bundle.getString("text_icon_type");
            String titleText = bundle.getString("text_title");
            setTitle(titleText);
            if(!TextUtils.isEmpty(clickPath)) {
                // The fetch starts before the adapter is attached and before the shimmer starts,
                // in that order.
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
        // Once the presenter reports data loaded, errors only stop the refresh spinner and leave
        // the existing list in place.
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
        if (!TextUtils.isEmpty(clickPath)) {
            fetchData();
        }
    }

    @Override
    public void setEventsData(List<EventItem> holidayItemArrayList) {

        mSwipeRefreshLayout.setRefreshing(false);
        endShimmer();
        // The adapter is created lazily if it is missing; otherwise notifyDataSetChanged makes it
        // re-read the data.
        if (mAdapter == null) {
            mAdapter = new FAQTandMAdapter(mPresenter);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startShimmer() {

        super.startShimmer();
        // The list is hidden while the placeholder is up, and endShimmer makes it visible again.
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
        // Other view states fall through with 0. For shimmer, the tests run in order: "claims-faq"
        // picks the FAQ layout because "faq" wins first, "cbcc-term" picks terms, "claim-guide"
        // picks the claim layout, and anything else stays 0.
        switch (viewState) {
            case ViewStatesComponent.STATE_SHIMMER:
                if(clickPath == null || clickPath.contains(FAQ_CONST))
                 layoutId = R.layout.component_shimmer_faq_list;
                else if (clickPath.contains(TERMS_CONSTANT))
                    layoutId = R.layout.component_shimmer_terms_list;
                else if (clickPath.contains(CLAIMS_CONST))
                layoutId = R.layout.layout_shimmer_learn_how_to_claim_shukrans;
                break;
        }
        return layoutId;
    }

    @Override
    public void onDataPopulated() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.notifyDataSetChanged();
        endShimmer();
    }

    @Override
    public String getTermsAndCondTitle() {
        // The title comes from a string resource resolved through StringsRepository in this
        // activity's context.
        return StringsRepository.getString(R.string.claim_terms_and_cond, this);
    }


}
