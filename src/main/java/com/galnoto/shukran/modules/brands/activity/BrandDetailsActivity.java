/*
 * Shows one brand's details. The click path and fallback title come from the launching intent, and
 * a presenter fetches the brand and fills the container and collapsing app bar through the view
 * callbacks. Each onResume clears the container, shows the shimmer and requests the brand again.
 * Between onStart and onStop a broadcast receiver runs the same reload on demand. Load errors show
 * the base error view only when nothing has loaded yet, and the share menu item sends the
 * presenter's share URL through a chooser.
 */
package com.galnoto.shukran.modules.brands.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.brands.contracts.BrandInfoContract;
import com.galnoto.shukran.modules.brands.presenter.BrandInfoPresenter;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.CollapsingImageAppBarLayout;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class BrandDetailsActivity extends StateBaseActivity
        implements BrandInfoContract.View, HeaderDataCallBackContract,
        ShukranContainerComponentContract {

    private LinearLayout container;

    private CollapsingImageAppBarLayout appBar;

    private BrandInfoContract.Presenter presenter;

    /**
     * Brand identifier taken from the click_path extra; when it is null or empty no request is
     * ever started, so the screen stays on its shimmer.
     */
    private String clickPath;

    /**
     * True only between onStart and onStop, and reported through isActive so callers can tell
     * whether this view is showing.
     */
    private boolean isViewActive = false;

    /**
     * Fallback title from the launching intent, used by setHeaderData when the fetched title is
     * empty.
     */
    private String brandTitle;

    private BroadcastReceiver mReceiver;

    /**
     * Registered in onStart and unregistered in onStop for the reload action; any matching
     * broadcast repeats the onResume reload.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(clickPath)) {
                startShimmer();
                // Old views are removed before the new request so the fresh response doesn't stack
                // under the previous content.
                container.removeAllViews();
                presenter.getBrandInfo(clickPath);
            }
        }
    };

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public ShukranContainerComponentContract getContainerContract() {
        return this;
    }

    /**
     * Describes this screen for shared navigation: the brand's data path plus a fixed navigation
     * path, under the onboarding base activity's keys.
     */
    @Override
    public Bundle getNavigationBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_DATA_PATH, clickPath);
        bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH, "app:brand_details");
        return bundle;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Only the shimmer state gets a custom layout here; every other state returns 0.
        switch (viewState) {
            case ViewStatesComponent.STATE_SHIMMER:
                return R.layout.component_shimmer_details;
            default:
                return 0;
        }
    }

    @Override
    public boolean isActive() {
        return isViewActive;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // No request is made in onCreate; the first fetch happens in onResume, which always
        // follows it.
        presenter = new BrandInfoPresenter(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            clickPath = extras.getString("click_path");
            brandTitle = extras.getString("arg_brand_title");
        }
        container = findViewById(R.id.container);
        appBar = findViewById(R.id.appbar);
        // Shimmer is shown at once so the screen isn't blank until onResume's request returns.
        startShimmer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_share, menu);

        return true;
    }

    @Override
    public void onDataSet() {
        // Called once the presenter has set its data; resetting the view state clears the loading
        // overlay.
        updateViewState(ViewStatesComponent.STATE_RESET);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(int requestId, Errors errors, int statusCode) {
        // A failure replaces the screen with the base error view only on a first load; if earlier
        // data is shown it stays. Either way the message also goes to a snackbar.
        if (!presenter.isDataLoaded()) {
            super.onError(requestId, errors, statusCode);
        }
        showSnackbar(errors.message, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_share) {

            String url = presenter.getShareURL();

            // An empty URL skips both the analytics event and the chooser.
            if (!TextUtils.isEmpty(url)) {

                AnalyticsUtil.INSTANCE.sendClicks(getBaseContext(), "Brand", "Tapped", "Share");

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, StringsRepository.getString(R.string.share, BrandDetailsActivity.this)));
            }
        }

        // Every item, share included, still reaches the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means returning from another screen shows current data.
        if (!TextUtils.isEmpty(clickPath)) {
            startShimmer();
            container.removeAllViews();
            presenter.getBrandInfo(clickPath);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isViewActive = true;
        IntentFilter filter = new IntentFilter("filter_reload_promo_details");
        // From API 33 a runtime receiver must state whether it is exported, so the newer overload
        // takes that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so a stopped activity gets no reload broadcasts.
        isViewActive = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            unregisterReceiver(receiver);
        } else {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onViewRendered(View view, int state) {
        super.onViewRendered(view, state);
        // For the three error states the retry button is shown and re-requests the brand; unlike
        // onResume it leaves the container's views in place.
        switch (state) {
            case ViewStatesComponent.STATE_NO_CONTENT:
            case ViewStatesComponent.STATE_NO_INTERNET:
            case ViewStatesComponent.STATE_SERVER_ERROR:
                view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
                view.findViewById(R.id.button_error_action).setOnClickListener((v -> {
                    if (!TextUtils.isEmpty(clickPath)) {
                        startShimmer();
                        presenter.getBrandInfo(clickPath);
                    }
                }));
                break;
        }
    }

    @Override
    public void setAppBarData(CommonData commonData) {
        appBar.setImageUrl(commonData.getImage());
        appBar.setVideoUrl(commonData.getVideoUrl());
    }

    @Override
    public void setHeaderData(String title, String subtitle) {
        // An empty fetched title falls back to the intent's title. The result also names the
        // screen-view event, e.g. title Coffee gives "Brand - Coffee".
        if (TextUtils.isEmpty(title)) {
            title = brandTitle;
        }
        appBar.setTitleAndSubtitle(title, subtitle);
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(getApplicationContext(), "Brand - " + title);
    }
}
