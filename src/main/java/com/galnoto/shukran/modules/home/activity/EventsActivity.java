/*
 * Shows the full list of one home events component, whose CommonComponentData comes from the
 * intent and goes to EventsPresenter. The presenter loads pages and answers through setEventsData,
 * onPageLoadCompleted, onNothingToLoad or onError. Each of these clears loadingInProgress, the
 * flag Paginate reads through isLoading before it asks for the next page. Pull-to-refresh and the
 * retry button of the error states both go through onRefresh, which turns paging back on before
 * reloading.
 */
package com.galnoto.shukran.modules.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.ImpressionsObserver;
import com.galnoto.shukran.modules.home.adapters.EventsAdapter;
import com.galnoto.shukran.modules.home.contracts.EventsContract;
import com.galnoto.shukran.modules.home.presenter.EventsPresenter;
import com.paginate.Paginate;

import java.util.List;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * All events of the home events component (extra "arg_home_skeleton"): paginated list, pull-to-refresh, tap to an event
 */
public class EventsActivity extends StateBaseActivity implements EventsContract.View,
        SwipeRefreshLayout.OnRefreshListener, Paginate.Callbacks {

    private EventsContract.Presenter presenter;
    private EventsAdapter adapter;
    private RecyclerView eventsList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Paginate paginate;
    /**
     * True from the moment a page request starts until the presenter reports data, the end of the
     * list, nothing to load or an error; while it is true Paginate asks for no further page.
     */
    private boolean loadingInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        initToolBar(true);
        presenter = new EventsPresenter(this);
        CommonComponentData componentData = getIntent().getParcelableExtra("arg_home_skeleton");
        presenter.setSkeletonData(componentData);
        if (componentData != null && !TextUtils.isEmpty(componentData.getHeaderTitle()) && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(componentData.getHeaderTitle());
        }

        swipeRefreshLayout = findViewById(R.id.srv_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        eventsList = findViewById(R.id.events_list);
        eventsList.setLayoutManager(new LinearLayoutManager(this));
        eventsList.addOnScrollListener(new ImpressionsObserver(presenter));
        adapter = new EventsAdapter(presenter);
        adapter.setOnItemClickListener((view, position) -> presenter.onEventsClick(position));
        eventsList.setAdapter(adapter);

        // Set before the first request and before Paginate is built, so Paginate's isLoading check
        // does not start a second page while the first one is still loading.
        loadingInProgress = true;
        presenter.onRefresh();
        // Paging starts when the last visible row is within two rows of the end, and a loading row
        // is appended to the list while a page loads.
        paginate = Paginate.with(eventsList, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .build();
    }

    @Override
    protected void onDestroy() {
        // Unbinding detaches Paginate from the list; the null reference then makes onRefresh and
        // onPageLoadCompleted skip it if they run afterwards.
        if (paginate != null) {
            paginate.unbind();
            paginate = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadingInProgress = true;
        if (paginate != null) {
            // Undoes onPageLoadCompleted, which switched paging off when the last page arrived, so
            // a refreshed list can be paged again.
            paginate.setHasMoreDataToLoad(true);
        }
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadingInProgress = true;
        presenter.onLoadMore(false);
    }

    @Override
    public boolean isLoading() {
        return loadingInProgress;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // The presenter decides when all pages are in; Paginate stops calling onLoadMore once this
        // returns true.
        return presenter.getHadLoadedAllItems();
    }

    @Override
    public void setEventsData(List<EventItem> eventItemList) {
        loadingInProgress = false;
        swipeRefreshLayout.setRefreshing(false);
        eventsList.setVisibility(View.VISIBLE);
        updateViewState(ViewStatesComponent.STATE_RESET);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageLoadCompleted() {
        super.onPageLoadCompleted();
        if (paginate != null) {
            // Turns off Paginate's trigger and its loading row until onRefresh turns them back on.
            paginate.setHasMoreDataToLoad(false);
        }
        loadingInProgress = false;
    }

    @Override
    public void onNothingToLoad(String errorMessage) {
        super.onNothingToLoad(errorMessage);
        swipeRefreshLayout.setRefreshing(false);
        loadingInProgress = false;
    }

    @Override
    public void onError(int requestId, Errors errors, int statusCode) {
        swipeRefreshLayout.setRefreshing(false);
        loadingInProgress = false;
        // With no data yet, the list is hidden and the base class shows its error state; with data
        // already shown, the list stays and only the snackbar reports the failure.
        if (!presenter.isDataLoaded()) {
            eventsList.setVisibility(View.GONE);
            super.onError(requestId, errors, statusCode);
        }
        if (errors != null) {
            showSnackbar(errors.message, false);
        }
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Only the shimmer state gets a layout of its own here; every other state returns 0.
        return viewState == ViewStatesComponent.STATE_SHIMMER ? R.layout.component_shimmer_home_events : 0;
    }

    @Override
    public void onViewRendered(View view, int state) {
        super.onViewRendered(view, state);
        // The three failure states get a visible retry button, when the rendered layout has one,
        // and it reloads through onRefresh, which also turns paging back on.
        if ((state == ViewStatesComponent.STATE_NO_CONTENT || state == ViewStatesComponent.STATE_NO_INTERNET || state == ViewStatesComponent.STATE_SERVER_ERROR) && view != null && view.findViewById(R.id.button_error_action) != null) {
            view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button_error_action).setOnClickListener(v -> onRefresh());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }
}
