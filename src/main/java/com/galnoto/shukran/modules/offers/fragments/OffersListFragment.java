/*
 * Shows a pull-to-refresh, paginated list of offers for one category. The presenter holds the
 * data, the paging end flag and the saved view state, while the fragment only drives widgets.
 * onCreate builds the presenter and passes it the category from the arguments, and onCreateView
 * wires the RecyclerView, adapter, impression scroll listener, refresh layout and Paginate helper.
 * Paginate calls onLoadMore, which sets loadingInProgress and asks the presenter for more. The
 * presenter answers through setOfferData, onNothingToLoad, onPageLoadCompleted or onError, and
 * each of these clears loadingInProgress.
 */
package com.galnoto.shukran.modules.offers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.commons.widgets.ImpressionsObserver;
import com.galnoto.shukran.modules.offers.adapters.OffersAdapter;
import com.galnoto.shukran.modules.offers.contracts.OfferListFragmentContract;
import com.galnoto.shukran.modules.offers.presenter.OfferListFragmentPresenter;
import com.galnoto.shukran.utils.StringsRepository;

import com.paginate.Paginate;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class OffersListFragment extends StateBaseFragment implements OfferListFragmentContract.View
        , SwipeRefreshLayout.OnRefreshListener
        , Paginate.Callbacks {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OfferListFragmentContract.Presenter mPresenter;
    private RecyclerView mOffersListView;
    /**
     * Returned to Paginate through isLoading, so another page is not requested while this is true;
     * only onLoadMore sets it.
     */
    private boolean loadingInProgress;
    private Paginate paginate;
    private static final String ARG_ITEM = "arg_category_item";

    /**
     * The category travels as a Parcelable argument, so it is restored with the fragment and read
     * again in onCreate.
     */
    public static OffersListFragment newInstance(Categoryitem item) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ITEM, item);
        OffersListFragment fragment = new OffersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Delegates to the presenter, so Paginate stops asking for pages once the presenter
        // reports the end.
        return mPresenter.getHadLoadedAllItems();
    }

    @Override
    public boolean isLoading() {
        return loadingInProgress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, which hands it to the adapter and the
        // impressions observer.
        mPresenter = new OfferListFragmentPresenter(this);
        if (getArguments() != null) {
            mPresenter.setCategoryData(getArguments().getParcelable(ARG_ITEM));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_content_fragment, container, false);

        mOffersListView = view.findViewById(R.id.offers_list);
        mOffersListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOffersListView.addOnScrollListener(new ImpressionsObserver(mPresenter));

        mSwipeRefreshLayout = view.findViewById(R.id.srv_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setupAdapter();
        // Threshold 2 starts loading when the user scrolls within two items of the end;
        // addLoadingListItem shows a progress row while a load runs.
        paginate = Paginate.with(mOffersListView, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .build();

        // The presenter outlives the view, so a recreated view must not show a loading row or
        // trigger requests once the last page was already reached.
        if (mPresenter.getHadLoadedAllItems()) {
            paginate.setHasMoreDataToLoad(false);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Views are dropped and Paginate is unbound so the fragment keeps no references to the
        // destroyed view hierarchy.
        mOffersListView = null;
        mSwipeRefreshLayout = null;
        if (paginate != null) {
            paginate.unbind();
            paginate = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onError(int requestIdentifier, Errors error, int errorType) {
        // The full error state replaces the list only when nothing has been shown yet; with offers
        // on screen the list stays and only the snackbar reports the error.
        if (!mPresenter.isDataLoaded()) {
            mOffersListView.setVisibility(View.GONE);
            super.onError(requestIdentifier, error, errorType);
        }
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        loadingInProgress = false;
        showSnackbar(error.message, false);
    }

    @Override
    public void onLoadMore() {
        loadingInProgress = true;
        mPresenter.onLoadMore();
    }

    @Override
    public void onNothingToLoad(String errMsg) {
        super.onNothingToLoad(errMsg);
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        loadingInProgress = false;
    }

    @Override
    public void onPageLoadCompleted() {
        super.onPageLoadCompleted();
        // Reaching the last page turns paging off, so Paginate stops adding its loading row; the
        // null check covers a call after onDestroyView.
        if (paginate != null)
            paginate.setHasMoreDataToLoad(false);
        loadingInProgress = false;
    }

    @Override
    public void onRefresh() {
        // Paging is turned back on before reloading, since an earlier last page would have turned
        // it off.
        if (paginate != null)
            paginate.setHasMoreDataToLoad(true);
        mPresenter.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded data always selects the data state; otherwise the state tracked by the base class
        // is applied again.
        if (mPresenter.isDataLoaded()) {
            updateViewState(ViewStatesComponent.STATE_DATA_LOADED);
        } else {
            updateViewState(getCurrentState());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("STATE", getCurrentState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stores the state in the presenter, which lives longer than the view.
        mPresenter.setCurrentState(getCurrentState());
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Only the shimmer state has its own layout; returning 0 makes the base class use its
        // default layout for every other state.
        switch (viewState) {
            case ViewStatesComponent.STATE_SHIMMER:
                return R.layout.component_shimmer_events_list;
            default:
                // Use base layouts
                return 0;
        }
    }

    @Override
    public void onViewRendered(View view, int forState) {
        super.onViewRendered(view, forState);
        switch (forState) {
            case ViewStatesComponent.STATE_NO_INTERNET:
                mOffersListView.setVisibility(View.GONE);
                // The no-internet view is shown without its action button.
                view.findViewById(R.id.button_error_action).setVisibility(View.GONE);
                break;
            case ViewStatesComponent.STATE_NO_CONTENT:
                mOffersListView.setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.text_error_msg)).setText(StringsRepository.getString(R.string.no_offer_description, getContext()));
                ((TextView) view.findViewById(R.id.text_header)).setText(StringsRepository.getString(R.string.no_offer_title, getContext()));
                break;
            case ViewStatesComponent.STATE_DATA_LOADED:
                mOffersListView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setOfferData() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        loadingInProgress = false;
        endShimmer();
        mOffersListView.setVisibility(View.VISIBLE);
        updateViewState(ViewStatesComponent.STATE_DATA_LOADED);
        // The adapter was built on the presenter, so a full notify picks up refreshed or appended
        // offers.
        mOffersListView.getAdapter().notifyDataSetChanged();
    }

    private void setupAdapter() {
        OffersAdapter adapter = new OffersAdapter(mPresenter);
        mOffersListView.setAdapter(adapter);
        // Clicks forward only the adapter position to the presenter.
        adapter.setOnItemClickListener((view, position) -> {
            mPresenter.onOfferClick(position);
        });
    }

    @Override
    public void startShimmer () {
        super.startShimmer();
        // The list is hidden during shimmer so old rows are not shown alongside the placeholder
        // layout.
        mOffersListView.setVisibility(View.GONE);
    }
}
