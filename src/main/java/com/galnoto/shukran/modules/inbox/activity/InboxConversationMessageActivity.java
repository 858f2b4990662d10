/*
 * Shows the messages of one inbox thread, paged and refreshable, through an
 * InboxConversationMessagePresenter built from the click path and thread id passed by the inbox
 * list. initializeView reads the extras, creates the presenter and requests the first page at
 * once, and onCreate then posts the read status when the status extra was true. The reply button
 * opens the reply screen, and a successful reply reloads the thread and sets inboxRefreshed.
 * Leaving through back decides what the list does next: RESULT_OK after a reply, otherwise
 * RESULT_READ with the item's position.
 */
package com.galnoto.shukran.modules.inbox.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.inbox.adapters.InboxConversationMessageAdapter;
import com.galnoto.shukran.modules.inbox.contracts.InboxMessageContract;
import com.galnoto.shukran.modules.inbox.presenter.InboxConversationMessagePresenter;
import com.paginate.Paginate;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class InboxConversationMessageActivity extends StateBaseActivity implements InboxMessageContract.View,
        RecyclerViewListner.OnItemClickListener,
        View.OnClickListener,
        Paginate.Callbacks, SwipeRefreshLayout.OnRefreshListener {

    /**
     * onActivityResult checks only resultCode, so this request code is not read back.
     */
    protected static final int REQUEST_CODE_INBOX_REPLY = 2;

    /**
     * Result code InboxActivity checks to mark a single row read; 3 differs from the platform's
     * RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    protected static final int RESULT_READ = 3;
    protected static final String THREAD_ID = "thread_id";
    protected static final String TITLE = "title";

    private RecyclerView mInboxMessageRecyclerView;
    private InboxConversationMessageAdapter mInboxConversationMessageAdapter;

    /**
     * These stay empty when the intent has no extras.
     */
    private String clickPath = "";
    private String threadId = "";
    private String title = "";

    private boolean isLoadingInProgress;
    private InboxMessageContract.Presenter mPresenter;
    private int itemPosition;
    private boolean readStatus;
    /**
     * Set after a successful reply so back returns RESULT_OK and the list reloads fully instead of
     * marking one row read.
     */
    private boolean inboxRefreshed;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ImageView mInboxBack;
    private ImageView mInboxReply;
    private TextView txtInboxTitle;

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_msg);
        // The toolbar must be set up first because initializeView looks up the back and reply
        // buttons inside it.
        setUpToolBar();
        initializeView();
        if (mInboxConversationMessageAdapter == null)
            initializeAdapter();
        setOnClickListeners();

        // Runs after initializeView, which creates mPresenter and reads readStatus from the status
        // extra.
        if (readStatus)
            mPresenter.postReadStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateViewState(getCurrentState());
    }

    private void setUpToolBar() {
        toolbar = findViewById(2131363588);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The title text is shown in txtInboxTitle instead of the action bar title.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    private void initializeAdapter() {
        mInboxConversationMessageAdapter = new InboxConversationMessageAdapter(mPresenter);
        mInboxMessageRecyclerView.setAdapter(mInboxConversationMessageAdapter);
        // later pages of the thread load when the list nears its end
        Paginate.with(mInboxMessageRecyclerView, this).setLoadingTriggerThreshold(2).addLoadingListItem(false).build();
    }

    private void initializeView() {
        mInboxMessageRecyclerView = findViewById(R.id.recycler_view_inbox_message);
        mInboxMessageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = findViewById(R.id.srl_refresh);

        txtInboxTitle = findViewById(R.id.txt_inbox_header);
        mInboxBack = toolbar.findViewById(R.id.img_inbox_back);
        mInboxReply = toolbar.findViewById(R.id.view_inbox_reply);

        // Keys match the constants InboxActivity uses when it starts this screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickPath = bundle.getString("click_path");
            threadId = bundle.getString("thread_id");
            itemPosition = bundle.getInt("position");
            title = bundle.getString("title");
            readStatus = bundle.getBoolean("status");
        }

        mPresenter = new InboxConversationMessagePresenter(this, clickPath, threadId);
        mInboxMessageRecyclerView.setVisibility(View.GONE);
        setInboxTitle(title);
        // The first page is requested here with the flag already set, so the Paginate binding
        // built afterwards sees a load in progress.
        isLoadingInProgress = true;
        mPresenter.onLoadMore();
    }

    private void setOnClickListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mInboxReply.setOnClickListener(this);
        mInboxBack.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(view -> {
            handleBackPressed();
        });
    }

    private void handleBackPressed() {
        // Both branches finish the screen with a result for InboxActivity, which reloads on
        // RESULT_OK and marks the given position read on RESULT_READ.
        if (inboxRefreshed) {
            setResult(RESULT_OK);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("position", itemPosition);
            setResult(RESULT_READ, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id, matching the toolbar back and reply buttons.
        int i = view.getId();
        if (i == R.id.img_inbox_back) {
            handleBackPressed();
        } else if (i == R.id.view_inbox_reply) {
            onReplyMessage();
        }
    }

    private void setInboxTitle(String str) {
        txtInboxTitle.setText(str);
    }

    private void stopSwipeRefresh() {
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        isLoadingInProgress = false;
    }

    @Override
    public int getViewStateLayout(int state) {
        switch (state) {
            case ViewStatesComponent.STATE_SHIMMER:
                return R.layout.component_shimmer_conversation_list;
        }
        return 0;
    }

    @Override
    public void onError(int pageState, Errors errors, int retryId) {
        // Same as the list screen: with data loaded the rows stay visible and only the spinners
        // stop, and the error message goes to a snackbar.
        if (!mPresenter.isDataLoaded())
            super.onError(pageState, errors, retryId);
        else {
            endShimmer();
            stopSwipeRefresh();
            mInboxMessageRecyclerView.setVisibility(View.VISIBLE);
        }
        showSnackbar(errors.message, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewRendered(View view, int pageState) {
        super.onViewRendered(view, pageState);
        if (pageState == ViewStatesComponent.STATE_NO_CONTENT)
            stopSwipeRefresh();
    }

    @Override
    public Context getContext() {
        return this;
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
        // Paging stays enabled here, unlike the list screen, so Paginate keeps asking until
        // hasLoadedAllItems is true.
        endShimmer();
        isLoadingInProgress = false;
    }

    @Override
    public void onLoadMore() {
        isLoadingInProgress = true;
        mPresenter.onLoadMore();
    }

    @Override
    public void onRefresh() {
        // The loading flag is not set here; stopSwipeRefresh clears it once setInboxMessage, an
        // error or an empty render arrives.
        mPresenter.onRefresh();
    }

    @Override
    public void setInboxMessage() {
        mInboxMessageRecyclerView.setVisibility(View.VISIBLE);
        stopSwipeRefresh();
        endShimmer();
        refreshAdapter();

    }

    @Override
    public void startShimmer() {
        super.startShimmer();
        mInboxMessageRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void refreshAdapter() {
        if (mInboxConversationMessageAdapter != null) {
            mInboxConversationMessageAdapter.notifyDataSetChanged();
            // After every data change the list jumps to the position the presenter reports as the
            // last item.
            mInboxMessageRecyclerView.scrollToPosition(mPresenter.getLastItemPosition());
        }

    }

    @Override
    public void OnItemClick(View view, int viewType) {
    }

    public void onReplyMessage() {
        Intent intent = new Intent(this, InboxNewReplyActivity.class);
        intent.putExtra(TITLE, title);
        // Message type 1 makes the reply screen post into this thread, identified by the
        // presenter's thread id.
        intent.putExtra("arg_message_type", 1);
        intent.putExtra(THREAD_ID, mPresenter.getThreadId());
        startActivityForResult(intent, REQUEST_CODE_INBOX_REPLY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads the thread; other result codes are ignored.
        if (resultCode == RESULT_OK) {
            mPresenter.onRefresh();
            inboxRefreshed = true;
        }
    }
}
