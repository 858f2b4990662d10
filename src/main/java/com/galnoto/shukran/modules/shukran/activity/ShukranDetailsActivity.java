/*
 * Shows one Shukran card's details, fetched by the presenter using a click path taken from the
 * launching intent's extras. onCreate creates the presenter once, starts the fetch and puts the
 * screen into the shimmer state; onDataSet later resets that state. Errors go to the base
 * activity's handler until the presenter reports loaded data, and to handleOnError after that.
 * Error-state views get a retry button that repeats the same fetch, and the share menu item sends
 * the presenter's share URL through a system chooser.
 */
package com.galnoto.shukran.modules.shukran.activity;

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
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract;
import com.galnoto.shukran.modules.shukran.contract.ShukranDetailsContract;
import com.galnoto.shukran.modules.shukran.presenter.ShukranDetailsPresenter;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class ShukranDetailsActivity extends StateBaseActivity implements ShukranDetailsContract.View, HeaderDataCallBackContract {
    private LinearLayout container;
    private ShukranDetailsPresenter presenter;
    private String clickPath;
    private AppBarLayout appBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shukran_details);
        container = (LinearLayout) findViewById(R.id.container);
        appBar = findViewById(R.id.app_bar);
        presenter = new ShukranDetailsPresenter(this);

        Bundle bundle = getIntent().getExtras();

        // Without extras there is no fetch and no toolbar setup, but the shimmer state below is
        // still applied.
        if (bundle != null) {
            clickPath = bundle.getString("click_path");
            // A null or empty click path skips the progress view and the fetch, while the toolbar
            // is still set up.
            if (!TextUtils.isEmpty(clickPath)) {
                showProgress(R.layout.progress);
                presenter.getDetails(clickPath);
            }
            initToolBar(true);
            getSupportActionBar().setTitle(getString(R.string.shukran_card_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs on every path through onCreate, so the shimmer shows even when no fetch was
        // started.
        updateViewState(ViewStatesComponent.STATE_SHIMMER);
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void setAppBarData(CommonData data) {
    }

    @Override
    protected void onConnectivityChange(boolean connectivity) {
        super.onConnectivityChange(connectivity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything into the menu here.
        return true;
    }


    @Override
    public int getViewStateLayout(int viewState) {
        return 0;
    }

    @Override
    public void onDataSet() {
        // Called once the presenter has set its data, replacing the shimmer state set in onCreate.
        updateViewState(ViewStatesComponent.STATE_RESET);
    }

    /**
     * This method is used to doRefreshOnBackPress on back pressed
     *
     * @param forcRefrsh should we need to refresh or not
     */
    @Override
    public void doRefreshOnBackPress(boolean forcRefrsh) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(int statusCode, Errors errors, int messageCode) {
        // The same error is routed differently depending on whether content is already shown:
        // before the first successful load it uses the base activity's onError, and afterwards it
        // uses handleOnError.
        if (!presenter.isDataLoaded()) {
            super.onError(statusCode, errors, messageCode);
        } else {
            handleOnError(statusCode, errors, messageCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.menu_share) {
            String shareUrl = presenter.getShareURL();
            // The analytics click and the chooser happen only when the presenter returns a
            // non-empty URL.
            if (!TextUtils.isEmpty(shareUrl)) {
                AnalyticsUtil.INSTANCE.sendClicks(getBaseContext(), "Offer", "Tapped", "Share");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                intent.setType("text/plain");

                startActivity(Intent.createChooser(intent, StringsRepository.getString(R.string.share, this)));
            }
        }

        // The superclass result is returned even when the share item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewRendered(View view, int viewState) {
        super.onViewRendered(view, viewState);
        // Only these three error states get the retry button, and a click on it repeats the fetch
        // with the same click path.
        if (viewState == ViewStatesComponent.STATE_NO_CONTENT || viewState == ViewStatesComponent.STATE_NO_INTERNET || viewState == ViewStatesComponent.STATE_SERVER_ERROR) {
            view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button_error_action).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(clickPath)) {
                    presenter.getDetails(clickPath);
                }
            });
        }
    }

    @Override
    public void setHeaderData(String categoryTitle, String categoryUrl) {
        // The screen name joins a fixed prefix with the category title, so a title of "Dining"
        // gives "Offer - Dining".
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(getBaseContext(), "Offer" + " - " + categoryTitle);
    }
}
