/*
 * Shows an event for the "click_path" extra. onCreate builds EventDetailPresenter and requests
 * that path behind a shimmer placeholder. The presenter answers through onDataSet, which resets
 * the view state, and through setAppBarData and setHeaderData, which fill the collapsing app bar.
 * onError shows the base error state only before anything is loaded. The share menu item passes
 * the presenter's share URL to the system chooser.
 */
package com.galnoto.shukran.modules.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.CollapsingImageAppBarLayout;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract;
import com.galnoto.shukran.modules.home.contracts.EventDetailContract;
import com.galnoto.shukran.modules.home.presenter.EventDetailPresenter;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * An event: the components of the extra "click_path" under an image app bar, with share
 */
public class EventDetailActivity extends StateBaseActivity implements EventDetailContract.View, HeaderDataCallBackContract {

    private LinearLayout container;
    private CollapsingImageAppBarLayout appBar;
    private EventDetailPresenter presenter;
    /**
     * Read from the "click_path" extra. If it is null or empty, loadData never requests anything.
     */
    private String clickPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_details);
        // Created before loadData so the first request has a presenter; getPresenter hands back
        // this instance.
        presenter = new EventDetailPresenter(this);
        clickPath = getIntent().getStringExtra("click_path");
        container = findViewById(R.id.container);
        appBar = findViewById(R.id.collapsing_image_app_bar_layout);
        loadData();
    }

    /**
     * Runs on create and from the retry button. The shimmer is started and the container cleared
     * before the request, so repeated loads do not append duplicate components.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(clickPath)) {
            startShimmer();
            container.removeAllViews();
            presenter.getEventDetail(clickPath);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // No chooser opens and no analytics click is sent until the presenter has a non-empty
            // URL, such as before the event has loaded.
            String url = presenter.getShareURL();
            if (!TextUtils.isEmpty(url)) {
                AnalyticsUtil.INSTANCE.sendClicks(getBaseContext(), "Event", "Tapped", "Share");
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, StringsRepository.getString(R.string.share, this)));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Supplies the details shimmer layout for the shimmer state and 0 for every other state.
        return viewState == ViewStatesComponent.STATE_SHIMMER ? R.layout.component_shimmer_details : 0;
    }

    @Override
    public void onViewRendered(View view, int state) {
        super.onViewRendered(view, state);
        // For the empty, offline and server error states, the rendered view's action button, when
        // it exists, becomes visible and calls loadData again.
        if ((state == ViewStatesComponent.STATE_NO_CONTENT || state == ViewStatesComponent.STATE_NO_INTERNET || state == ViewStatesComponent.STATE_SERVER_ERROR) && view != null && view.findViewById(R.id.button_error_action) != null) {
            view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button_error_action).setOnClickListener(v -> loadData());
        }
    }

    @Override
    public void onDataSet() {
        updateViewState(ViewStatesComponent.STATE_RESET);
    }

    @Override
    public void onError(int requestId, Errors errors, int statusCode) {
        // After data has loaded, the screen keeps its content and only the snackbar reports the
        // failure; before that, the base activity shows its error state.
        if (!presenter.isDataLoaded()) {
            super.onError(requestId, errors, statusCode);
        }
        if (errors != null) {
            showSnackbar(errors.message, false);
        }
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void setAppBarData(CommonData data) {
        // Both the image and the video URL are passed to the app bar from the same data object.
        appBar.setImageUrl(data.getImage());
        appBar.setVideoUrl(data.getVideoUrl());
    }

    @Override
    public void setHeaderData(String title, String description) {
        appBar.setTitleAndSubtitle(title, description);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }
}
