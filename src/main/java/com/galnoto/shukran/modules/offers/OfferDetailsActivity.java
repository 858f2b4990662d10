/*
 * Shows the details of one offer. onCreate reads a click path and a title from the launching
 * intent, asks an OfferDetailsPresenter to load the details, and shows a shimmer placeholder. The
 * presenter reports back through setAppBarData, setHeaderData and onDataSet, and onDataSet clears
 * the placeholder. The same click path drives reloads from the error screen's retry button and
 * from doRefreshOnBackPress after a redemption. The share menu item passes the presenter's share
 * URL to a system chooser.
 */
package com.galnoto.shukran.modules.offers;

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
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.CollapsingImageAppBarLayout;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract;
import com.galnoto.shukran.modules.offers.contracts.DetailsContract;
import com.galnoto.shukran.modules.offers.presenter.OfferDetailsPresenter;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class OfferDetailsActivity extends StateBaseActivity implements DetailsContract.View, HeaderDataCallBackContract {

    private DetailsContract.Presenter presenter;
    private LinearLayout container;
    private CollapsingImageAppBarLayout appBar;
    /**
     * Comes from the "click_path" extra. While it is null or empty, no load, retry or refresh
     * request is ever sent.
     */
    private String clickPath;

    @Override
    public void doRefreshOnBackPress(boolean isRedeemed) {
        // Reloads only after a redemption. Old content is removed first so the shimmer takes the
        // place of the stale views instead of sitting beside them.
        if (isRedeemed) {
            if (presenter != null && !TextUtils.isEmpty(clickPath) && container != null) {
                container.removeAllViews();
                updateViewState(ViewStatesComponent.STATE_SHIMMER);
                presenter.getDetails(clickPath);
            }
        }
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        if (viewState == ViewStatesComponent.STATE_SHIMMER) {
            return R.layout.component_shimmer_details;
        }
        return 0;
    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {
        super.onConnectivityChange(isConnected);
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.activity_details);

        container = findViewById(R.id.container);
        appBar = findViewById(R.id.appbar);
        // The presenter must exist before the extras are read, because a present click path
        // triggers getDetails right away.
        presenter = new OfferDetailsPresenter(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            clickPath = extras.getString("click_path");
            if (!TextUtils.isEmpty(clickPath)) {
                presenter.getDetails(clickPath);
            }
            String title = extras.getString("arg_title");
            if (!TextUtils.isEmpty(title)) {
                appBar.setTitleAndSubtitle(title, "");
            }
        }
        // The shimmer is shown even when no click path arrived, so in that case it stays until
        // some other state replaces it.
        updateViewState(ViewStatesComponent.STATE_SHIMMER);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public void onDataSet() {
        updateViewState(ViewStatesComponent.STATE_RESET);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(int requestId, Errors error, int errorCode) {
        // Errors before the first successful load go to the base activity's handling. Once data
        // has loaded, they go to handleOnError instead.
        if (!presenter.isDataLoaded()) {
            super.onError(requestId, error, errorCode);
        } else {
            handleOnError(requestId, error, errorCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            String shareURL = presenter.getShareURL();
            // A null or empty share URL makes the tap do nothing here apart from the superclass
            // call below.
            if (!TextUtils.isEmpty(shareURL)) {
                AnalyticsUtil.INSTANCE.sendClicks(getBaseContext(), "Offer", "Tapped", "Share");
                Intent buyIntent = new Intent();
                buyIntent.setAction(Intent.ACTION_SEND);
                buyIntent.putExtra(Intent.EXTRA_TEXT, shareURL);
                buyIntent.setType("text/plain");
                startActivity(Intent.createChooser(buyIntent, StringsRepository.getString(R.string.share, OfferDetailsActivity.this)));
            }
        }
        // The superclass is called for every item, the share item included, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewRendered(View view, int viewState) {
        super.onViewRendered(view, viewState);
        // The retry button is made visible only in the no-content, no-internet and server-error
        // layouts. Each tap repeats the same getDetails request.
        if (viewState == ViewStatesComponent.STATE_NO_CONTENT || viewState == ViewStatesComponent.STATE_NO_INTERNET || viewState == ViewStatesComponent.STATE_SERVER_ERROR) {
            view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button_error_action).setOnClickListener(view1 -> {
                if (!TextUtils.isEmpty(clickPath)) {
                    presenter.getDetails(clickPath);
                }
            });
        }
    }

    @Override
    public void setAppBarData(CommonData commonData) {
        // commonData must be non-null, since its image and video URLs are read without a check.
        appBar.setImageUrl(commonData.getImage());
        appBar.setVideoUrl(commonData.getVideoUrl());
    }

    @Override
    public void setHeaderData(String title, String subTitle) {
        // An empty title keeps the title set from the intent extra rather than blanking it.
        if (!TextUtils.isEmpty(title)) {
            appBar.setTitleAndSubtitle(title, subTitle);
        }
        // Sent even when the title is empty, so a null title yields "Offer - null".
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(getBaseContext(), "Offer - " + title);
    }

}
