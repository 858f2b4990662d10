/*
 * Base screen that forces portrait, applies the saved locale and the matching RTL or LTR
 * direction, and ties a ScopedPresenter to the lifecycle: activate on resume, deactivate on pause,
 * destroy on a finishing destroy. onResume registers a connectivity receiver that both
 * rebroadcasts the status locally as "com.conn.status" and calls the subclass's
 * onConnectivityChange; onPause unregisters it. A DynamicViewHandler shows and hides progress
 * overlays, and a map of pending request codes decides when the overlay may go away. onCreate must
 * run before showProgress(String, int) or the receiver are used, because it creates the handler,
 * the filter and the local intent.
 */
package com.galnoto.shukran.modules.commons.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected Toolbar toolbar;
    private DynamicViewHandler dynamicViewHandler;
    /**
     * Holds the request codes passed to showProgress(String, int); hideProgress(int) hides the
     * overlay only once no codes remain.
     */
    private Map<Integer, Boolean> pendingRequest = new WeakHashMap<>();
    private IntentFilter filter;
    private BroadcastReceiver networkReceiver;
    private Intent localIntent;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the incoming uiMode and copies everything else from the base context, which
        // attachBaseContext set through LocaleHelper, so the app locale survives while the
        // night-mode setting is still honored.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    protected abstract void onConnectivityChange(boolean isConnected);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context through LocaleHelper so that resources resolve in the app's chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    public void hideDynamicProgress() {
        // The handler is nulled in onDestroy, so this check turns late calls into no-ops.
        if (dynamicViewHandler != null)
            dynamicViewHandler.hide();
    }

    @SuppressWarnings("unused")
    public void hideProgress(int requestCode) {
        // For example, with codes 1 and 2 pending, hideProgress(1) leaves code 2 and the overlay
        // stays; hideProgress(2) empties the map and hides it.
        this.pendingRequest.remove(requestCode);
        if (pendingRequest.isEmpty()) {
            this.setProgressBarIndeterminateVisibility(false);
            if (dynamicViewHandler != null)
                dynamicViewHandler.hide();
        }
    }

    public View showProgress(int layoutResourceId) {
        // The handler is created lazily because onDestroy nulls it, and this method may also run
        // before onCreate.
        if (dynamicViewHandler == null)
            dynamicViewHandler = new DynamicViewHandler(this);
        return dynamicViewHandler.show(layoutResourceId);
    }

    @Override
    public boolean isActive() {
        // The screen counts as active until it starts finishing, so a paused activity still
        // reports active.
        return !isFinishing();
    }

    /*
     * Returns the status of the network connectivity
     */
    protected boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // Counts a network that is still connecting as online, while the connectivity receiver
        // reports only networks that are fully connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String language = LocaleHelper.getLanguage(getApplicationContext());
        // Only the language "ar" switches the decor view to RTL; every other language gets LTR.
        if (language.equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // The handler, filter and local intent are created here, and the progress and connectivity
        // code below depends on them.
        dynamicViewHandler = new DynamicViewHandler(this);
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        localIntent = new Intent("com.conn.status");
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed only when the activity is really finishing, not when it is
        // recreated, for example on a configuration change.
        if (isFinishing() && getPresenter() != null)
            getPresenter().destroy();
        // Nulled so that later hide calls, which check for null, do nothing.
        dynamicViewHandler = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow finishes the screen, and the item is still passed on to super.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is created on the first onResume and reused on later ones, so it is null
        // only if the screen was never resumed.
        if (networkReceiver != null) {
            try {
                // Unregister from the same context the receiver was registered with
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getApplicationContext().unregisterReceiver(networkReceiver);
                } else {
                    unregisterReceiver(networkReceiver);
                }
            } catch (IllegalArgumentException e) {
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // the exception is logged and swallowed so that pausing continues.
                Log.e("HomeActivity", "CRASH illegal");
            }
        }
        if (getPresenter() != null) {
            // The presenter is deactivated after the receiver is removed, mirroring the reverse
            // order used in onResume.
            getPresenter().deactivate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            // The presenter is activated before the receiver is registered.
            getPresenter().activate();
        }
        if (networkReceiver == null)
            networkReceiver = new NetworkConnectivityListener();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the receiver is registered on the application context with
            // RECEIVER_EXPORTED, so onPause must unregister it from that same context.
            getApplicationContext().registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void setFirebaseUserProperty(String attributeName, String property) {
        AnalyticsUtil.INSTANCE.setFirebaseUserProperty(this, attributeName, property);
    }

    public void showProgress(String message, int requestCode) {
        // A request code is stored only once, however many times it is shown, but the overlay is
        // shown again on every call.
        if (!pendingRequest.containsKey(requestCode)) {
            this.pendingRequest.put(requestCode, true);
        }
        // Unlike showProgress(int), this method does not create the handler, so it relies on
        // onCreate having run and onDestroy not having run yet.
        dynamicViewHandler.show(R.layout.progress);
        hideSoftKeyBoard();

    }

    /**
     * For hiding keyboard
     */
    protected void hideSoftKeyBoard() {

        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Initialize ToolBar
     *
     * @param isUptoEnabled whether to add Up(Back) arrow or not
     */
    protected void initToolBar(boolean isUptoEnabled) {
        toolbar = findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(isUptoEnabled);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(isUptoEnabled);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                try {
                    // labelRes is the activity's manifest label resource; 0 means there is no
                    // label, so the default title is kept.
                    int toolBarTitleResId = getPackageManager().getActivityInfo(getComponentName(), 0).labelRes;
                    if (toolBarTitleResId > 0) {
                        getSupportActionBar().setTitle(toolBarTitleResId);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    @SuppressWarnings("unused")
    protected void showSnackbar(String message, boolean isLengthShort) {
        // The snackbar appears only if the layout contains a v_container view; otherwise the call
        // does nothing.
        View view = findViewById(R.id.v_container);
        if (view != null)
            Snackbar.make(view, message, isLengthShort ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_LONG).show();
    }

    protected abstract ScopedPresenter getPresenter();


    protected void hideProgress(boolean forceClear) {
        // Without forceClear, the overlay is hidden but the pending codes stay in the map for
        // later hideProgress(int) calls.
        if (forceClear) {
            this.pendingRequest.clear();
        }
        if (dynamicViewHandler != null)
            dynamicViewHandler.hide();
    }

    private class NetworkConnectivityListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                // The same Intent object is reused, and its "connection_status" boolean is
                // overwritten on each change before the local broadcast and the subclass callback.
                LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent.putExtra("connection_status", activeNetwork != null && activeNetwork.isConnected()));
                onConnectivityChange(activeNetwork != null && activeNetwork.isConnected());
            }
        }
    }

}
