/*
 * Reads the store's data path and title from the extras and asks the presenter for the store's
 * components, showing shimmer until onDataSet or an error state. Body views belong in the
 * container exposed through getContainer, while the app bar is filled by setAppBarData and
 * setHeaderData. The presenter also supplies the share link for the toolbar menu, and whether it
 * has loaded data decides how errors are shown.
 */
package com.galnoto.shukran.modules.brands.activity;

import android.content.Context;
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
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.brands.contracts.StoreDetailContract;
import com.galnoto.shukran.modules.brands.presenter.StoreDetailPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.CollapsingImageAppBarLayout;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * Store page built from the server's components: the "ComponentHeader" fills the app bar (store map
 * image, title), the others are added to the container. Started with the store's data path as
 * "arg_store_id" (search, store lists, nearest stores) or "click_path" (links, inline navigation),
 * and an optional "arg_title".
 */
public class StoreDetailActivity extends StateBaseActivity
        implements StoreDetailContract.View<CommonData>, HeaderDataCallBackContract {

    private StoreDetailContract.Presenter presenter;

    /**
     * Receives the component views; emptied before a retry so it starts from nothing.
     */
    private LinearLayout container;

    private CollapsingImageAppBarLayout appBar;

    /**
     * Kept for the retry button; when empty, no request is made at all.
     */
    private String storeId;

    /**
     * Title passed by the opener, also the fallback when the header component brings none.
     */
    private String storeTitle;

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        if (viewState == ViewStatesComponent.STATE_SHIMMER) {
            return R.layout.component_shimmer_details;
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        container = findViewById(R.id.container);
        appBar = findViewById(R.id.appbar);
        presenter = new StoreDetailPresenter(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            storeId = extras.getString("arg_store_id");
            // arg_store_id wins; click_path is read only when arg_store_id is absent or empty,
            // e.g. a link that passes just click_path still loads the store.
            if (TextUtils.isEmpty(storeId)) {
                storeId = extras.getString("click_path");
            }
            storeTitle = extras.getString("arg_title");
            // Showing the passed title at once fills the app bar while the components load.
            if (!TextUtils.isEmpty(storeTitle)) {
                appBar.setTitleAndSubtitle(storeTitle, "");
            }
        }
        startShimmer();
        if (!TextUtils.isEmpty(storeId)) {
            presenter.getStoreDetails(storeId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // An empty share link skips both the analytics event and the share chooser.
            String shareURL = presenter.getShareURL();
            if (!TextUtils.isEmpty(shareURL)) {
                AnalyticsUtil.INSTANCE.sendClicks(getBaseContext(), "Store", "Tapped", "Share");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareURL);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, StringsRepository.getString(R.string.share, StoreDetailActivity.this)));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataSet() {
        updateViewState(ViewStatesComponent.STATE_RESET);
    }

    @Override
    public void onError(int requestId, Errors errors, int statusCode) {
        // Before any data has loaded the base class shows a full error state; once the page is
        // built, the error goes to handleOnError instead of replacing the content.
        if (!presenter.isDataLoaded()) {
            super.onError(requestId, errors, statusCode);
        } else {
            handleOnError(requestId, errors, statusCode);
        }
    }

    @Override
    public void setNoDataToLoadError() {
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
    }

    @Override
    public void onViewRendered(View view, int state) {
        super.onViewRendered(view, state);
        // All three states get a retry; it runs only when a path is known and clears the container
        // before reloading, so old components are gone before new ones load.
        switch (state) {
            case ViewStatesComponent.STATE_NO_CONTENT:
            case ViewStatesComponent.STATE_NO_INTERNET:
            case ViewStatesComponent.STATE_SERVER_ERROR:
                view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
                view.findViewById(R.id.button_error_action).setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(storeId)) {
                        container.removeAllViews();
                        startShimmer();
                        presenter.getStoreDetails(storeId);
                    }
                });
                break;
        }
    }

    @Override
    public void setAppBarData(CommonComponentData<CommonData> appBarData) {
        // Only the image and the video link go to the app bar here; the title and subtitle come
        // through setHeaderData.
        CommonData data = appBarData.getData();
        if (data != null) {
            appBar.setMapImage(data.getImage());
            appBar.setVideoUrl(data.getVideoUrl());
        }
    }

    @Override
    public void setHeaderData(String title, String subtitle) {
        // The header's own title wins; when it is empty the extra title is used, and the screen
        // view is logged under that name, e.g. "Mall Branch" logs "Store - Mall Branch".
        if (TextUtils.isEmpty(title)) {
            title = storeTitle;
        }
        appBar.setTitleAndSubtitle(title, subtitle);
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(getApplicationContext(), "Store - " + title);
    }
}
