/*
 * Shows the details for one item, which is identified by a "click_path" extra. onCreate reads that
 * path and an optional title from the launching intent, asks CBCCDetailsPresenter for the details
 * and puts the screen into the shimmer state. The presenter then reports back through
 * setHeaderData, setAppBarData, onDataSet and onError, which fill the collapsing app bar and reset
 * or change the view state. Error-state retry buttons and refresh-on-back-press both call
 * getDetails again with the same clickPath, so that field is the single key for every reload. The
 * share menu item sends the presenter's share URL through a system chooser.
 */
package com.galnoto.shukran.modules.cbcc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.cbcc.contracts.CBCCDetailsContract;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.CollapsingImageAppBarLayout;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract;
import com.galnoto.shukran.modules.offers.presenter.CBCCDetailsPresenter;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class CBCCDetailsActivity extends StateBaseActivity implements CBCCDetailsContract.View, HeaderDataCallBackContract {
    private CBCCDetailsPresenter presenter;
    private String clickPath;
    private CollapsingImageAppBarLayout appBar;
    private LinearLayout container;

    @Override
    protected void onConnectivityChange(boolean isConnected) {
        super.onConnectivityChange(isConnected);

    }

    @Override
    public void doRefreshOnBackPress(boolean refresh) {
        // A reload runs only when a refresh is requested and onCreate has set the presenter, the
        // container and a non-empty click path; if the extra was missing, no request is ever made.
        if (refresh && presenter != null && !TextUtils.isEmpty(clickPath)&&container!=null) {
            // Clears the previously rendered detail views before switching back to shimmer, so old
            // content does not remain in the container while the new load runs.
            container.removeAllViews();
            updateViewState(ViewStatesComponent.STATE_SHIMMER);
            presenter.getDetails(clickPath);
        }
    }


    @Override
    public int getViewStateLayout(int state) {
        // Only the shimmer state gets a layout from this screen; every other state gets 0.
        if (state == ViewStatesComponent.STATE_SHIMMER) {
            return R.layout.component_shimmer_details;
        }
        return 0;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        container = findViewById(R.id.container);
        appBar = findViewById(R.id.appbar);
        // The presenter is created before the extras are read because getDetails may be called
        // immediately below.
        presenter = new CBCCDetailsPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickPath = bundle.getString("click_path");
            if (!TextUtils.isEmpty(clickPath)) {
                // If there is no click_path, nothing is requested and the shimmer state set at the
                // end of onCreate stays on screen.
                presenter.getDetails(clickPath);
            }
            String title = bundle.getString("arg_title");
            if (!TextUtils.isEmpty(title)) {
                // The title from the intent is shown at once; setHeaderData can replace it once
                // the presenter's data arrives.
                appBar.setTitleAndSubtitle(title, "");
            }

        }
        updateViewState(ViewStatesComponent.STATE_SHIMMER);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        return true;
    }


    @Override
    public void onDataSet() {
        updateViewState(ViewStatesComponent.STATE_RESET);
    }

    @Override
    public void onError(int requestCode, Errors error, int type) {
        // Errors that arrive before the presenter reports loaded data go to the inherited onError;
        // after that they are routed to handleOnError instead.
        if (!presenter.isDataLoaded()) {
            super.onError(requestCode, error, type);
        } else handleOnError(requestCode, error, type);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // If the presenter has no share URL yet, the tap does nothing here and only falls
            // through to super.
            String url = presenter.getShareURL();
            if (!TextUtils.isEmpty(url)) {
                AnalyticsUtil.INSTANCE.sendClicks(getBaseContext(), "Offer", "Tapped", "Share");
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, StringsRepository.getString(R.string.share, this)));
            }
        }
        // Always delegates to super, so BaseActivity's Up-arrow handling still finishes the
        // screen.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onViewRendered(View viewStateView, int state) {
        super.onViewRendered(viewStateView, state);
        // Only these three error states get a visible action button, and that button re-requests
        // the same click path.
        if (state == ViewStatesComponent.STATE_NO_CONTENT || state == ViewStatesComponent.STATE_NO_INTERNET || state == ViewStatesComponent.STATE_SERVER_ERROR) {
            viewStateView.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
            viewStateView.findViewById(R.id.button_error_action).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(clickPath))
                    presenter.getDetails(clickPath);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAppBarData(CommonData data) {
        appBar.setImageUrl(data.getImage());
        appBar.setVideoUrl(data.getVideoUrl());
    }

    @Override
    public void CBCCCalcData(CBCCCalculationPoints data) {
        //NO NEED TO IMPLEMENT, DUMMY CALL BACK.
    }

    @Override
    public void setHeaderData(String titleBarName, String subTitle) {
        if (!TextUtils.isEmpty(titleBarName)) {
            appBar.setTitleAndSubtitle(titleBarName, subTitle);
        }
        // The screen-view event is sent even when the title is empty; for example, the title
        // "Gold" produces the event name "Offer - Gold".
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(getBaseContext(), "Offer - " + titleBarName);

    }
}
