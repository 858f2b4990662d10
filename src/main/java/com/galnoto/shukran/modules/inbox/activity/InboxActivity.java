/*
 * Shows the inbox thread list in a RecyclerView with paging and pull-to-refresh, while an
 * InboxPresenter owns the data and calls back through InboxContract.View. onCreate builds the
 * views and presenter, then the adapter and the Paginate binding. Paginate reads isLoading and
 * hasLoadedAllItems and calls onLoadMore, and a swipe calls onRefresh. Both set
 * isLoadingInProgress, which stopSwipeRefresh or onPageLoadCompleted clears again. Tapping a
 * thread opens a promotion or conversation screen for a result, whose result code either reloads
 * the whole list or marks one position read, and on destroy a local broadcast asks other screens
 * to refresh their inbox state.
 */
package com.galnoto.shukran.modules.inbox.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.inbox.adapters.InboxAdapter;
import com.galnoto.shukran.modules.inbox.contracts.InboxContract;
import com.galnoto.shukran.modules.inbox.presenter.InboxPresenter;
import com.paginate.Paginate;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class InboxActivity extends StateBaseActivity implements InboxContract.View, RecyclerViewListner.OnItemClickListener, View.OnClickListener, Paginate.Callbacks, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Message type that sends a tapped item to the promotion screen instead of the conversation
     * screen; OnItemClick compares it case-insensitively.
     */
    public static final String TYPE_PROMOTION = "1";

    /**
     * Both request codes are 1, and onActivityResult never reads requestCode, so compose and
     * detail results are handled by result code alone.
     */
    private static final int REQUEST_CODE_INBOX_NEW = 1;
    private static final int REQUEST_CODE_INBOX_DETAILS = 1;
    /**
     * Position handed to postReadStatus when a read result carries no position extra.
     */
    private static final int DEFAULT_READ_EXTRA = -1;

    /**
     * Extra keys for the detail screens; InboxConversationMessageActivity reads the same literal
     * strings back from its intent.
     */
    protected static final String CLICK_PATH = "click_path";
    protected static final String THREAD_ID = "thread_id";
    protected static final String TITLE = "title";
    protected static final String POSITION = "position";
    protected static final String STATUS = "status";

    private InboxAdapter mInboxAdapter;
    private RecyclerView mInboxListView;
    /**
     * True from the moment a page or refresh is requested until a callback ends it; Paginate reads
     * it through isLoading so it does not call onLoadMore again while a page is pending.
     */
    private boolean isLoadingInProgress;
    private FloatingActionButton mFabCompose;
    private InboxContract.Presenter mPresenter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Paginate paginate;

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        initToolBar(true);
        initializeView();
        // The adapter and Paginate need mPresenter and mInboxListView from initializeView, and
        // setClickListeners must run after them because it registers on the adapter.
        if (mInboxAdapter == null)
            initializeAdapter();
        setClickListeners();
    }

    private void initializeAdapter() {
        mInboxAdapter = new InboxAdapter(mPresenter);
        mInboxListView.setAdapter(mInboxAdapter);
        // Paginate calls onLoadMore once the list scrolls within 2 items of its end and shows a
        // loading row while more data is expected.
        paginate = Paginate.with(mInboxListView, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .build();
    }

    private void initializeView() {
        mInboxListView = findViewById(R.id.rv_inbox_list);
        mInboxListView.setLayoutManager(new LinearLayoutManager(this));
        mFabCompose = findViewById(R.id.fab);
        mPresenter = new InboxPresenter(this);
        // The list stays hidden until setInboxData or an error with data already loaded shows it,
        // so the shimmer or state layout fills the screen meanwhile.
        mInboxListView.setVisibility(View.GONE);
        mSwipeRefreshLayout = findViewById(R.id.srl_refresh);
    }

    private void setClickListeners() {
        mFabCompose.setOnClickListener(this);
        mInboxAdapter.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void stopSwipeRefresh() {
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        isLoadingInProgress = false;
    }

    @Override
    public int getViewStateLayout(int state) {
        // Layouts handed to the base state component; any other state gets 0.
        switch (state) {
            case ViewStatesComponent.STATE_SHIMMER:
                return R.layout.component_shimmer_inbox_list;
            case ViewStatesComponent.STATE_NO_CONTENT:
                return R.layout.layout_inbox_empty;
        }
        return 0;
    }

    @Override
    public void onError(int pageState, Errors errors, int retryId) {
        // With nothing loaded yet the base class shows its error state; otherwise the rows already
        // shown stay visible and only the spinners stop. Either way paging is switched off and the
        // message appears in a snackbar.
        if (!mPresenter.isDataLoaded())
            super.onError(pageState, errors, retryId);
        else {
            endShimmer();
            stopSwipeRefresh();
            mInboxListView.setVisibility(View.VISIBLE);
        }
        paginate.setHasMoreDataToLoad(false);
        showSnackbar(errors.message, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies whatever view state is current when the screen comes back to the front.
        updateViewState(getCurrentState());
    }

    @Override
    public boolean isLoading() {
        return isLoadingInProgress;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return mPresenter.getHadLoadedAllItems();
    }

    @Override
    public void onPageLoadCompleted() {
        super.onPageLoadCompleted();
        // Paging is switched off after each completed page; only onRefresh turns it back on.
        if (paginate != null)
            paginate.setHasMoreDataToLoad(false);
        isLoadingInProgress = false;
    }

    @Override
    public void onLoadMore() {
        isLoadingInProgress = true;
        mPresenter.onLoadMore();
    }

    @Override
    public void onRefresh() {
        isLoadingInProgress = true;
        mPresenter.onRefresh();
        // A refresh starts from the first page, so paging is enabled again for the reloaded list.
        if (paginate != null)
            paginate.setHasMoreDataToLoad(true);
    }

    @Override
    protected void onDestroy() {
        // Tell other screens to refresh their inbox state
        Intent intent = new Intent("refresh_inbox_state");
        // The broadcast goes out before super.onDestroy, and unbind then detaches Paginate from
        // the list.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        super.onDestroy();
        if (paginate != null)
            paginate.unbind();
    }

    @Override
    public void onViewRendered(View view, int pageState) {
        super.onViewRendered(view, pageState);
        // An empty result never reaches setInboxData, so the spinner and loading flag are reset
        // here instead.
        if (pageState == ViewStatesComponent.STATE_NO_CONTENT)
            stopSwipeRefresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setInboxData() {
        mInboxListView.setVisibility(View.VISIBLE);
        stopSwipeRefresh();
        endShimmer();
        refreshAdapter();
    }

    @Override
    public void startShimmer() {
        super.startShimmer();
        mInboxListView.setVisibility(View.GONE);
    }

    @Override
    public void refreshAdapter() {
        if (mInboxAdapter != null)
            mInboxAdapter.notifyDataSetChanged();
    }


    @Override
    public void updateIndex(int itemPosition) {
        if (mInboxAdapter != null)
            mInboxAdapter.notifyItemChanged(itemPosition);
    }


    @Override
    public void OnItemClick(View view, int viewType) {
        // viewType is used as the item's position for every presenter lookup and is passed on as
        // the POSITION extra.
        String type = mPresenter.getMessageType(viewType);
        String clickPath = mPresenter.getClickPath(viewType);
        String id = mPresenter.getThreadId(viewType);
        String title = mPresenter.getTitle(viewType);
        boolean status = mPresenter.getStatus(viewType);
        Intent intent;
        if (type.equalsIgnoreCase(TYPE_PROMOTION))
            intent = new Intent(this, InboxPromotionMessageActivity.class);
        else
            intent = new Intent(this, InboxConversationMessageActivity.class);
        intent.putExtra(CLICK_PATH, clickPath);
        intent.putExtra(THREAD_ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(POSITION, viewType);
        intent.putExtra(STATUS, status);
        startActivityForResult(intent, REQUEST_CODE_INBOX_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK reloads the whole list; RESULT_READ returns the tapped item's position so the
        // presenter can mark just that row read.
        if (resultCode == RESULT_OK)
            mPresenter.onRefresh();

        else if (resultCode == InboxConversationMessageActivity.RESULT_READ) {
            int position = data.getIntExtra(POSITION, DEFAULT_READ_EXTRA);
            mPresenter.postReadStatus(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFabCompose) {
            Intent intent = new Intent(this, InboxNewReplyActivity.class);
            // Message type 2 opens the reply screen for a new message; replies inside a thread
            // send type 1.
            intent.putExtra("arg_message_type", 2);
            startActivityForResult(intent, REQUEST_CODE_INBOX_NEW);
        }
    }
}
