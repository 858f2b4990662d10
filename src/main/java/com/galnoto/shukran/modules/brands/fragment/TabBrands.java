/*
 * Shows a category's brands in a two-column grid, with swipe-to-refresh and endless scrolling. In
 * onCreate the fragment builds a presenter and gives it the category from its arguments. The
 * presenter is started once the list and adapter exist. It reports back through setBrandsData,
 * onError, onNothingToLoad and onPageLoadCompleted, which switch the view state and reset the
 * loadingInProgress flag that pagination reads through isLoading. Pagination is attached only
 * after the first data arrives, and it is unbound when the view is destroyed.
 */
package com.galnoto.shukran.modules.brands.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.modules.brands.adapters.AllBrandsItemDecoration;
import com.galnoto.shukran.modules.brands.adapters.BrandsListAdapter;
import com.galnoto.shukran.modules.brands.contracts.BrandsFragmentContract;
import com.galnoto.shukran.modules.brands.presenter.TabBrandsFragmentPresenter;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.widgets.NpaGridLayoutManager;
import com.galnoto.shukran.utils.StringsRepository;
import com.paginate.Paginate;

import java.net.HttpURLConnection;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class TabBrands extends StateBaseFragment implements
        BrandsFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, Paginate.Callbacks {

    public static final int SPAN_COUNT = 2;

    /**
     * Set true when pagination asks for a page, and cleared by setBrandsData, onNothingToLoad and
     * onPageLoadCompleted; Paginate reads it through isLoading so it does not request another page
     * while one is pending.
     */
    private boolean loadingInProgress;
    private BrandsFragmentContract.Presenter mPresenter;

    private RecyclerView mBrandsList;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private Paginate paginate;

    /**
     * The category is stored under "arg_category_item", the same key onCreate reads back, so the
     * two strings must stay equal.
     */
    public static TabBrands newInstance(Categoryitem categoryItem) {
        TabBrands f = new TabBrands();
        Bundle b = new Bundle();
        b.putParcelable("arg_category_item", categoryItem);
        f.setArguments(b);
        return f;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    private void setupAdapter() {
        // The adapter is given the presenter rather than a list, and a click passes only the
        // position, leaving the presenter to resolve which brand was tapped.
        BaseAdapter adapter = new BrandsListAdapter(mPresenter);
        mBrandsList.setAdapter(adapter);
        adapter.setOnItemClickListener(((view, position) -> mPresenter.onBrandItemClick(position)));
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // shimmer loading state
        if (viewState == ViewStatesComponent.STATE_SHIMMER) {
            return R.layout.component_shimmer_brand_category;
        }

        // Any state other than shimmer gets 0 from this fragment.
        return 0;
    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {
        super.onConnectivityChange(isConnected);
        // Only a lost connection is handled here; it is turned into an Errors with a localized
        // message and sent through onError with HTTP 503 as the request code, so it gets the same
        // treatment as a failed request.
        if (!isConnected) {
            Errors noInternetError = new Errors();
            noInternetError.message = StringsRepository.getString(R.string.looks_like_you_are_not_connected, getContext());
            onError(0, noInternetError, HttpURLConnection.HTTP_UNAVAILABLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so the same presenter and its data outlive
        // a destroyed and recreated view.
        mPresenter = new TabBrandsFragmentPresenter(this);
        if (getArguments() != null) {
            mPresenter.setCategoryData((Categoryitem) getArguments().getParcelable("arg_category_item"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.tab_fragment, container, false);
        NpaGridLayoutManager gridLayoutManager = new NpaGridLayoutManager(getContext(), SPAN_COUNT);
        mBrandsList = rootView.findViewById(R.id.brands_list);
        mBrandsList.setLayoutManager(gridLayoutManager);
        mBrandsList.addItemDecoration(new AllBrandsItemDecoration(
                (int) (getResources().getDimension(R.dimen._16dp)), getActivity()));
        mSwipeRefreshLayout = rootView.findViewById(R.id.srv_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setupAdapter();
        // Started only after the adapter is attached, so results the presenter delivers have a
        // list to land in.
        mPresenter.start();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping paginate here matters because setBrandsData builds one only when it is null;
        // the next view then gets a fresh Paginate bound to its own RecyclerView.
        if (paginate != null) {
            paginate.unbind();
            paginate = null;
        }
        mBrandsList = null;
        mSwipeRefreshLayout = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The current view state is handed to the presenter when the fragment stops.
        mPresenter.setCurrentState(getCurrentState());
    }

    @Override
    public void setBrandsData() {
        mBrandsList.setVisibility(View.VISIBLE);

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        loadingInProgress = false;
        endShimmer();
        updateViewState(ViewStatesComponent.STATE_DATA_LOADED);
        mBrandsList.getAdapter().notifyDataSetChanged();
        // Built lazily after the first page, with a trigger threshold of 2 (load more once the
        // user scrolls within two items of the end) and no extra loading row.
        if (paginate == null) {
            paginate = Paginate.with(mBrandsList, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(false)
                    .build();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViewState(getCurrentState());
    }

    @Override
    public void onError(int errorCode, Errors error, int requestCode) {
        // Before any data has loaded, the base class handles the error; once brands are on screen,
        // only the shimmer is stopped so the list stays visible. Either way the message is shown
        // in a snackbar.
        if (!mPresenter.isDataLoaded()) {
            super.onError(errorCode, error, requestCode);
        } else {
            endShimmer();
        }

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showSnackbar(error.message, false);
    }

    @Override
    public void onLoadMore() {
        loadingInProgress = true;
        mPresenter.onLoadMore();
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Pagination stops calling onLoadMore once the presenter reports that every item has been
        // loaded.
        return mPresenter.getHadLoadedAllItems();
    }

    @Override
    public boolean isLoading() {
        return loadingInProgress;
    }

    @Override
    public void onNothingToLoad(String error) {
        super.onNothingToLoad(error);

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        loadingInProgress = false;
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
    }

    @Override
    public void onPageLoadCompleted() {
        super.onPageLoadCompleted();
        endShimmer();
        loadingInProgress = false;
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void onViewRendered(View baseView, int currentState) {
        super.onViewRendered(baseView, currentState);
        switch (currentState) {
            // data state
            case ViewStatesComponent.STATE_DATA_LOADED:
                mBrandsList.setVisibility(View.VISIBLE);
                break;

            // no data state
            case ViewStatesComponent.STATE_NO_CONTENT:
                mBrandsList.setVisibility(View.GONE);
                break;

            // error state
            case ViewStatesComponent.STATE_NO_INTERNET:
                // In the no-internet state the error view's action button is hidden; other states
                // leave the base view unchanged.
                baseView.findViewById(R.id.button_error_action).setVisibility(View.GONE);
                break;
        }
    }
}
