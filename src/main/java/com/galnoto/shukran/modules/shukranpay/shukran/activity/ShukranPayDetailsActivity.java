/*
 * Shows the Shukran Pay card details for a click path passed in the launching intent, fetched
 * through a presenter that reports back through the contract's view methods. onCreate reads
 * "click_path", shows progress and requests the details. setAboutData stores the card model, and
 * onDataSet clears the shimmer state. The stored model drives the about menu item, which opens an
 * intro screen. Retry buttons on error views and refresh on back press both repeat the request
 * with the same saved path.
 */
package com.galnoto.shukran.modules.shukranpay.shukran.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.modules.accounts.activity.ShukranPayIntroActivity;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract;
import com.galnoto.shukran.modules.shukranpay.shukran.contract.ShukranPayDetailsContract;
import com.galnoto.shukran.modules.shukranpay.shukran.presenter.ShukranPayDetailsPresenter;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class ShukranPayDetailsActivity extends StateBaseActivity implements ShukranPayDetailsContract.View, HeaderDataCallBackContract {
    /**
     * Kept so that retry and refresh can request the same details again; it stays null when the
     * intent has no extras.
     */
    private String clickPath;
    /**
     * Null until setAboutData runs, and openIntroActivity does nothing while it is null.
     */
    private ShukranCardDetailModel shukranCardDetailModel;
    private LinearLayout container;
    private ShukranPayDetailsPresenter presenter;
    private AppBarLayout appBar;
    /**
     * Saved so setMenuTitle can rename the item later; title updates that arrive before the menu
     * is created are dropped.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shukran_pay_details);
        container = findViewById(R.id.container);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        presenter = new ShukranPayDetailsPresenter(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            clickPath = extras.getString("click_path");
            // A missing or empty path sends no request and shows no progress, but the shimmer
            // state below is still set.
            if (!TextUtils.isEmpty(clickPath)) {
                showProgress(R.layout.progress);
                presenter.getDetails(clickPath);
            }

            // The toolbar is only set up when extras exist.
            initToolBar(true);
            getSupportActionBar().setTitle(getString(R.string.shukran_pay_card_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Set whatever the extras hold; onDataSet later replaces it with the reset state.
        updateViewState(ViewStatesComponent.STATE_SHIMMER);

        sendEvents("View", "na");
    }

    private void openIntroActivity() {
        // Both the model and its own click path are needed, so tapping about before the details
        // load has no effect.
        if (shukranCardDetailModel != null && shukranCardDetailModel.clickPath != null) {
            Intent payIntent = new Intent(getApplicationContext(), ShukranPayIntroActivity.class);
            payIntent.putExtra("click_path", shukranCardDetailModel.clickPath);
            // Tells the intro screen that it was opened from the card detail screen.
            payIntent.putExtra("from_card_detail", true);
            startActivity(payIntent);
        }
    }

    private void sendEvents(String action, String label) {
        AnalyticsUtil.INSTANCE.sendEvents(getApplicationContext(),"Shukran Pay",action,label);

    }

    @Override
    protected void onConnectivityChange(boolean connected) {
        super.onConnectivityChange(connected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_about, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_about) {
            sendEvents("Tapped", "shukran pay about");
            openIntroActivity();
        }
        // The event is always passed on to the base class, including for the about item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataSet() {
        updateViewState(ViewStatesComponent.STATE_RESET);
    }


    @Override
    public void setAboutData(ShukranCardDetailModel shukranCardDetailModel) {
        this.shukranCardDetailModel = shukranCardDetailModel;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void setAppBarData(CommonData commonData) {

    }

    @Override
    public void setHeaderData(String headerText, String url) {
        // The screen name is built from the header, so a header "Card" is sent as "Offer - Card".
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(getBaseContext(), "Offer - " + headerText);
    }

    @Override
    public void setMenuTitle(String data) {
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.menu_about);
            // Assumes the inflated menu contains menu_about.
            item.setTitle(data);
        }
    }

    @Override
    public int getViewStateLayout(int viewState) {
        return 0;
    }

    @Override
    public void onViewRendered(View view, int viewState) {
        super.onViewRendered(view, viewState);
        // Retry button on the error views
        if (viewState == ViewStatesComponent.STATE_NO_CONTENT || viewState == ViewStatesComponent.STATE_NO_INTERNET || viewState == ViewStatesComponent.STATE_SERVER_ERROR) {
            // The retry repeats the request with the saved path, and does nothing when that path
            // is empty.
            view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button_error_action).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(clickPath)) {
                    presenter.getDetails(clickPath);
                }
            });
        }
    }

    @Override
    public void onError(int taskId, Errors errors, int type) {
        // Which handler runs depends on whether the presenter already has data: before the first
        // load the base class handles the error, and after it handleOnError does.
        if (!presenter.isDataLoaded()) {
            super.onError(taskId, errors, type);
        } else {
            handleOnError(taskId, errors, type);
        }
    }

    @Override
    public void hideDynamicProgress() {
        super.hideDynamicProgress();
    }

    @Override
    public void doRefreshOnBackPress(boolean shouldRefresh) {
        if (shouldRefresh) {
            // The old views are removed before progress is shown and the request is sent again, so
            // the reloaded content is not added next to stale views.
            if (presenter != null && !TextUtils.isEmpty(clickPath) && container != null) {
                container.removeAllViews();
                showProgress(R.layout.progress);
                presenter.getDetails(clickPath);

            }

        }
    }
}
