/*
 * Runs the app's launch flow through two presenters and their callbacks. onCreate requests the
 * configuration, and the configuration presenter answers with onConfigLoaded, showMaintenance,
 * showForceUpdate or onError; only onConfigLoaded goes on to the country lookup.
 * onLoadCountrySuccess records the country, sets the config-loaded flag and asks the splash
 * presenter to handle deep-link data, which the Branch callback in onStart also requests after
 * setting that data. The routing callbacks onParseSuccessful, onNonBranchUrlParseSuccessful and
 * handleOnBoardingUseCase each start the next screen and finish the splash, while the gate and
 * error screens share one message view and action button through showMessage.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.onboarding.contracts.ConfigurationContract;
import com.galnoto.shukran.modules.onboarding.contracts.SplashContract;
import com.galnoto.shukran.modules.onboarding.presenter.ConfigurationPresenter;
import com.galnoto.shukran.modules.onboarding.presenter.SplashPresenter;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.ShukranLinksManager;

import org.json.JSONObject;

import java.util.HashMap;

import io.branch.referral.Branch;

/**
 * Launcher: loads the server configuration (maintenance and force-update gates), detects the country on the
 * first run, then routes a deep link or the onboarding use case.
 */
public class SplashActivity extends BaseActivity implements SplashContract.View, ConfigurationContract.View {

    private ConfigurationPresenter mConfigurationPresenter;
    private SplashPresenter mSplashPresenter;
    private TextView mMessage;
    private Button mAction;
    /**
     * Null until onLoadCountrySuccess runs; any non-null value, even an empty string, sends
     * handleOnBoardingUseCase to the country picker.
     */
    private String mDetectedCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mMessage = findViewById(R.id.splash_message);
        mAction = findViewById(R.id.splash_action);
        mConfigurationPresenter = new ConfigurationPresenter(this);
        mSplashPresenter = new SplashPresenter(this);
        // Only the configuration request starts here; the country lookup is requested solely from
        // onConfigLoaded, so a maintenance, force-update or error answer does not reach it.
        mConfigurationPresenter.getConfiguration();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Branch.getAutoInstance(getApplicationContext());
        // The session starts on every onStart with the current intent's URI; a null
        // referringParams becomes an empty JSONObject so the presenter always gets an object, and
        // the error argument is not read.
        Branch.sessionBuilder(this).withCallback((referringParams, error) -> {
            mSplashPresenter.setDeepLinkData(referringParams != null ? referringParams : new JSONObject());
            mSplashPresenter.handleDeepLinkData();
        }).withData(getIntent().getData()).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the next onStart hand the new link's URI to Branch
        // instead of the one the activity was first launched with.
        setIntent(intent);
    }

    @Override
    public void onConfigLoaded() {
        mSplashPresenter.getCountry();
    }

    @Override
    public void onLoadCountrySuccess(String country) {
        mDetectedCountry = country;
        // The flag is set before handleDeepLinkData so that call already sees the configuration as
        // loaded.
        mSplashPresenter.setConfigLoaded(true);
        mSplashPresenter.handleDeepLinkData();
    }

    @Override
    public void showMaintenance() {
        showMessage(getString(R.string.maintenance_message), null, null);
    }

    @Override
    public void showForceUpdate() {
        // Opens the store listing for this app's own package; because the label is non-null,
        // showMessage makes the button visible.
        showMessage(getString(R.string.force_update_message), getString(R.string.update), v -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
    }

    @Override
    public void onError(int code, Errors error, int requestType) {
        // Falls back to the not-connected text when there is no error object or it carries no
        // message.
        String message = error != null && error.message != null ? error.message : getString(R.string.looks_like_you_are_not_connected);
        showMessage(message, getString(R.string.retry), v -> {
            // Retry hides the message and button again and repeats the configuration request from
            // the start.
            mAction.setVisibility(View.GONE);
            mMessage.setVisibility(View.GONE);
            mConfigurationPresenter.getConfiguration();
        });
    }

    private void showMessage(String message, String action, View.OnClickListener listener) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
        mAction.setText(action);
        mAction.setOnClickListener(listener);
        // A null label, as showMaintenance passes, hides the button, so the maintenance screen has
        // no action.
        mAction.setVisibility(action != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleOnBoardingUseCase() {
        Intent intent;
        if (mDetectedCountry != null) {
            // first run: the country was just looked up from the IP location (empty when the app does not serve it)
            intent = new Intent(this, SelectCountryActivity.class);
            intent.putExtra("is_from_on_boarding", true);
            intent.putExtra("existing_selected_country_name", mDetectedCountry);
        } else if (mSplashPresenter.isUserLoggedIn() || PreferencesManager.getBoolean(this, "sign_in_skipped")) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, LookupActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack on every route.
        finish();
    }

    @Override
    public void onParseSuccessful(HashMap<String, String> data) {
        Intent[] intents = ShukranLinksManager.getInstance().getIntentForParcelableObject(data, this);
        // A null result means the data maps to no screen, so onboarding routing takes over.
        if (intents != null) {
            startActivities(intents);
            finish();
        } else {
            handleOnBoardingUseCase();
        }
    }

    @Override
    public void onParseSuccessful(String data) {
        onNonBranchUrlParseSuccessful(data);
    }

    @Override
    public void onNonBranchUrlParseSuccessful(String url) {
        Intent intent = ShukranLinksManager.getInstance().getIntent(url, this);
        if (intent != null) {
            // A Home target starts alone; any other target is stacked on a fresh HomeActivity, so
            // going back from it lands on Home.
            if (HomeActivity.class.getName().equals(intent.getComponent().getClassName())) {
                startActivity(intent);
            } else {
                startActivities(new Intent[]{new Intent(this, HomeActivity.class), intent});
            }
            finish();
        } else {
            handleOnBoardingUseCase();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {
    }

    @Override
    protected ScopedPresenter getPresenter() {
        // The configuration presenter, not the splash presenter, is the one handed to the base
        // class.
        return mConfigurationPresenter;
    }
}
