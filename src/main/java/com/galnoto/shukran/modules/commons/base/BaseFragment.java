/*
 * Base Fragment that ties an optional presenter to the resume/pause cycle and, while resumed,
 * listens for local broadcasts with action "com.conn.status". Each broadcast's "connection_status"
 * flag is passed to the abstract onConnectivityChange. onResume activates the presenter and
 * registers the receiver, and onPause reverses both in the same order. Subclasses supply the
 * presenter and the connectivity handling, and also get snackbar and analytics helpers.
 */
package com.galnoto.shukran.modules.commons.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

/**
 * The base Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept as one field so that onPause can unregister the exact instance that onResume
     * registered.
     */
    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as connected, because the default is true.
            onConnectivityChange(intent.getBooleanExtra("connection_status", true));
        }
    };

    //region Life Cycle callbacks
    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().activate();
        }
        IntentFilter intentFilter = new IntentFilter("com.conn.status");
        // This runs on every resume, so it depends on onPause unregistering first to avoid
        // stacking registrations.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(listener, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().deactivate();
        }
        // Unregister the same way the receiver was registered in onResume
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(listener);
    }

    // endregion Life Cycle callbacks

    //region Methods
    public boolean isActive() {
        return isAdded();
    }

    protected abstract void onConnectivityChange(boolean isConnected);

    protected void setFirebaseUserProperty(String key,String value){
        // Skipped while the fragment is detached and has no context.
        if(getContext()!=null) {
            AnalyticsUtil.INSTANCE.setFirebaseUserProperty(getContext(),key, value);
        }
    }

    protected abstract ScopedPresenter getPresenter();

    public void showSnackbar(String message, boolean isLongDuration){
        // The snackbar is anchored to R.id.v_container, so a layout without that id silently shows
        // nothing.
        if(getView() == null){
            return;
        }
        View v = getView().findViewById(R.id.v_container);
        if(v == null){
            return;
        }
        Snackbar.make(v, message,
                isLongDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT)
                .show();
    }

    //endregion Methods
}
