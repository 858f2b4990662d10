/*
 * Shows a two-column grid of brands for one category, with a presenter that holds the category and
 * the brand list. onCreate hands the category from the fragment arguments to the presenter. Once
 * the view exists, the grid is set up, the shimmer placeholder starts and the first fetch runs.
 * The presenter answers with setData or onError, and each of these stops the shimmer and clears
 * the pull-to-refresh spinner. Refresh gestures and item taps go to the presenter, and the adapter
 * reads its items from the presenter directly.
 */
package com.galnoto.shukran.modules.brands.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.modules.brands.adapters.AllBrandsItemDecoration;
import com.galnoto.shukran.modules.brands.adapters.AllBrandsListAdapter;
import com.galnoto.shukran.modules.brands.contracts.AllBrandsContract;
import com.galnoto.shukran.modules.brands.presenter.AllBrandsPresenter;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.widgets.NpaGridLayoutManager;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class TabAllBrands extends StateBaseFragment implements AllBrandsContract.View,
        SwipeRefreshLayout.OnRefreshListener, RecyclerViewListner.OnItemClickListener {
    private AllBrandsContract.Presenter presenter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Number of grid columns passed to the layout manager in onViewCreated.
     */
    public static final int SPAN_COUNT = 2;
    public static final int BRAND_ITEM_SPAN = 1;


    /**
     * The category goes in as a Parcelable argument under the key that onCreate reads back, so it
     * is restored if the system recreates the fragment.
     */
    public static TabAllBrands newInstance(Categoryitem categoryitem) {
        Bundle args = new Bundle();
        args.putParcelable("arg_category_item", categoryitem);
        TabAllBrands fragment = new TabAllBrands();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int state) {
        // Only the shimmer state gets a layout of its own here; every other state gets 0.
        return (state == ViewStatesComponent.STATE_SHIMMER) ? R.layout.component_shimmer_tab_all_brands : 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here, before onViewCreated calls fetchData, so it already has the
        // category when the first fetch starts.
        presenter = new AllBrandsPresenter(this);
        if (getArguments() != null) {
            Categoryitem categoryItem = getArguments().getParcelable("arg_category_item");
            presenter.setCategoryData(categoryItem);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.tab_fragment_all_brands, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored state on each resume so the shown layout matches the last known
        // state.
        updateViewState(getCurrentState());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shimmer starts before the fetch, so the placeholder covers the grid until setData or
        // onError ends it.
        startShimmer();
        NpaGridLayoutManager gridLayoutManager = new NpaGridLayoutManager(getContext(), SPAN_COUNT);
        recyclerView = view.findViewById(R.id.brands_recycler_view);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The 16dp spacing is turned into pixels by getDimension, and the cast drops any fraction.
        recyclerView.addItemDecoration(new AllBrandsItemDecoration((int) getResources().getDimension(R.dimen._16dp),getActivity()));
        mSwipeRefreshLayout = view.findViewById(R.id.srv_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        presenter.fetchData(true);
    }

    @Override
    public void onViewRendered(@NonNull View view, int state) {
        super.onViewRendered(view, state);
        switch (state) {
            case ViewStatesComponent.STATE_NO_INTERNET:
                recyclerView.setVisibility(View.GONE);
                // With no connection, both the list and the error action button are hidden.
                view.findViewById(R.id.button_error_action).setVisibility(View.GONE);
                break;
            case ViewStatesComponent.STATE_NO_CONTENT:
                recyclerView.setVisibility(View.GONE);
                break;
            case ViewStatesComponent.STATE_DATA_LOADED:
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onError(int requestCode, Errors error, int action) {
        // Only a failed first load shows the error state from the base class. If data is already
        // loaded, for example when a refresh fails, the existing items are drawn again instead.
        if (!presenter.isDataLoaded()) {
            super.onError(requestCode, error, action);
        } else {
            this.setData();
            endShimmer();
        }
        // The spinner is cleared in both branches, so a failed pull-to-refresh does not keep
        // spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setData() {
        // A new adapter is made on every call and reads from the presenter, so the grid shows the
        // presenter's current list after each load or refresh.
        AllBrandsListAdapter brandsListAdapter = new AllBrandsListAdapter(presenter);
        recyclerView.setAdapter(brandsListAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        brandsListAdapter.setOnItemClickListener(this);
        // The cast works because onViewCreated installed a grid layout manager. The adapter
        // supplies the span sizes, so some items can take more than one column.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(brandsListAdapter.getSpanSizeLookup());
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        endShimmer();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void OnItemClick(View view, int position) {
        presenter.onBrandItemClick(position);
    }

    @Override
    public void onDestroyView() {
        // Drops the refresh layout reference when the view is torn down.
        mSwipeRefreshLayout = null;
        super.onDestroyView();
    }
}
