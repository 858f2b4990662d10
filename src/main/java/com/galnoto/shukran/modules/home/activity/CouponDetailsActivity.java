/*
 * Shows a coupon. onCreate reads the path, coupon id and title extras, puts the title in the app
 * bar at once, and asks CouponDetailsPresenter for the path and id behind a shimmer placeholder.
 * The presenter fills the app bar and header through the contract methods. The extra title remains
 * the fallback when the loaded header has none.
 */
package com.galnoto.shukran.modules.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.galnoto.shukran.modules.home.contracts.CouponDetailsContract;
import com.galnoto.shukran.modules.home.presenter.CouponDetailsPresenter;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * A coupon: the components of the extra "click_path" (coupon id "argument_event_identifier", title "arg_title")
 */
public class CouponDetailsActivity extends StateBaseActivity implements CouponDetailsContract.View, HeaderDataCallBackContract {

    private LinearLayout container;
    private CollapsingImageAppBarLayout appBar;
    private CouponDetailsPresenter presenter;
    private String clickPath;
    /**
     * Stays 0 when the extras or this key are missing, because Bundle.getInt defaults to 0.
     */
    private int couponId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_details);
        presenter = new CouponDetailsPresenter(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, all three fields keep their defaults, clickPath is null and loadData
        // makes no request.
        if (extras != null) {
            clickPath = extras.getString("click_path");
            couponId = extras.getInt("argument_event_identifier");
            title = extras.getString("arg_title");
        }
        container = findViewById(R.id.container);
        appBar = findViewById(R.id.collapsing_image_app_bar_layout);
        // Setting the title before the request gives the bar a heading while loading; the subtitle
        // waits for setHeaderData.
        appBar.setTitleAndSubtitle(title, null);
        loadData();
    }

    private void loadData() {
        if (!TextUtils.isEmpty(clickPath)) {
            startShimmer();
            container.removeAllViews();
            // Both the path and the coupon id go to the presenter, and a retry sends the same pair
            // again.
            presenter.getCouponDetail(clickPath, couponId);
        }
    }

    @Override
    public int getViewStateLayout(int viewState) {
        return viewState == ViewStatesComponent.STATE_SHIMMER ? R.layout.component_shimmer_details : 0;
    }

    @Override
    public void onViewRendered(View view, int state) {
        super.onViewRendered(view, state);
        // For the empty, offline and server error states, the layout's action button, if present,
        // is shown and reruns loadData.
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
        // The base error state is used only before anything is loaded; afterwards, the content
        // stays and the snackbar carries the message.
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
        appBar.setImageUrl(data.getImage());
        appBar.setVideoUrl(data.getVideoUrl());
    }

    @Override
    public void setHeaderData(String headerTitle, String description) {
        // An empty loaded title falls back to the extra title, so the heading shown at start does
        // not go blank. For example, header "" with extra "Gift" keeps "Gift".
        appBar.setTitleAndSubtitle(TextUtils.isEmpty(headerTitle) ? title : headerTitle, description);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }
}
