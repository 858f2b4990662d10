/*
 * Displays one promotional inbox message. Click path, thread id, title, read flag and list
 * position are read from the launching intent. The presenter is built with the thread id,
 * optionally posts the read status, then loads the message. A shimmer placeholder is shown until
 * it calls setInboxMessage. Leaving by back or toolbar navigation returns result code 3 with the
 * list position.
 */
package com.galnoto.shukran.modules.inbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.inbox.contracts.InboxPromotionMessageContract;
import com.galnoto.shukran.modules.inbox.presenter.InboxPromotionMessagePresenter;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class InboxPromotionMessageActivity extends StateBaseActivity implements InboxPromotionMessageContract.View {

    private LinearLayout container;
    private TextView txtInboxTitle;
    private InboxPromotionMessageContract.Presenter mPresenter;
    private int itemPosition;
    private boolean readStatus;

    private String clickPath = "";
    private String threadId = "";
    private String title = "";

    /**
     * Result code 3 carries the position received in the extras back to the caller, whichever way
     * the user leaves.
     */
    private void handleBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("position", itemPosition);
        setResult(3, intent);
        finish();
    }


    private void initializeView() {
        container = findViewById(R.id.container_promotion_inbox);
        txtInboxTitle = findViewById(R.id.txt_inbox_header);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickPath = bundle.getString("click_path");
            // getString returns null for absent keys, which replaces the "" defaults.
            threadId = bundle.getString("thread_id");
            title = bundle.getString("title");
            readStatus = bundle.getBoolean("status");

        }
        // Created after the extras are read because it needs the thread id. It must also exist
        // before onCreate calls postReadStatus and getInboxMessage.
        mPresenter = new InboxPromotionMessagePresenter(this, threadId);
        if (bundle != null) {
            itemPosition = bundle.getInt("position");
        }
        setInboxTitle(title);
        setOnClickListeners();
    }

    private void setInboxTitle(String title) {
        txtInboxTitle.setText(title);

    }

    private void setOnClickListeners() {
        toolbar.setNavigationOnClickListener(v -> {
            handleBackPressed();

        });
    }


    @Override
    public void endShimmer() {
        container.setVisibility(View.VISIBLE);
        updateViewState(ViewStatesComponent.STATE_RESET);
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }


    @Override
    public int getViewStateLayout(int viewState) {
        // Only the shimmer state has a layout here; every other state returns 0.
        if (viewState == ViewStatesComponent.STATE_SHIMMER)
            return R.layout.component_shimmer_conversation_list;
        return 0;
    }

    /**
     * handleBackPressed sets the result and finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_promotion);
        initToolBar(true);
        initializeView();
        // A recreated activity restores its saved view state instead of restarting the shimmer.
        if (null != savedInstanceState) {
            setCurrentState(savedInstanceState.getInt("STATE"));
        } else {
            startShimmer();
        }
        // The read status is posted only when the launching intent passed status true.
        if (readStatus) {
            mPresenter.postReadStatus();
        }
        mPresenter.getInboxMessage(clickPath);

    }


    @Override
    public void onError(int errorId, Errors errors, int tag) {
        // The full error state replaces the content only when nothing has loaded yet. The snackbar
        // is shown in both cases.
        if (!mPresenter.isDataLoaded()) {
            super.onError(errorId, errors, tag);
        }
        showSnackbar(errors.message, false);
    }

    @Override
    public void onNothingToLoad(int message, String errorDetails, int tag) {
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the current view state each time the screen returns to the foreground.
        updateViewState(getCurrentState());
    }

    @Override
    public void setInboxMessage() {
        endShimmer();
    }

    @Override
    public void startShimmer() {
        // The content container is hidden while the shimmer layout is shown; endShimmer reverses
        // both.
        container.setVisibility(View.GONE);
        updateViewState(ViewStatesComponent.STATE_SHIMMER);
    }
}
