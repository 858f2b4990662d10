/*
 * Base dialog that tracks view states. updateViewState finds the ViewStatesComponent in the
 * dialog's view, registers itself as the contract and switches the state. Shimmer start and end
 * map to the shimmer and reset states, and onError maps error types to view states or side
 * effects. The progress methods do nothing.
 */
package com.galnoto.shukran.modules.commons.base;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class BaseDialogFragment extends DialogFragment implements DynamicViewContract, ViewStateContract {
    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Updated on every updateViewState call, even when there is no view yet, so it always holds
     * the last requested state.
     */
    public int currentState = 1;

    public int getViewStateLayout(int state) {
        return 0;
    }

    public void onViewRendered(View viewStateView, int state) {
        //by default dummy
    }

    @Override
    public void startShimmer() {
        updateViewState(ViewStatesComponent.STATE_SHIMMER);
    }

    protected void updateViewState(int state) {
        if (getView() != null) {
            // The component is looked up once and cached, but the contract is set again on every
            // call.
            if (mViewStatesComponent == null) {
                mViewStatesComponent = getView().findViewById(R.id.component_view_states);
            }
            if (mViewStatesComponent != null) {
                mViewStatesComponent.setViewStateContract(this);
                mViewStatesComponent.changeViewState(state);
            }
        }
        currentState = state;
    }


    @Override
    public void endShimmer() {
        updateViewState(ViewStatesComponent.STATE_RESET);

    }

    @Override
    public void onNothingToLoad(String message) {
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
    }

    @Override
    public void onPageLoadCompleted() {
        //dummy implementation
    }

    @Override
    public void showErrorDialog(Errors error) {
        ViewStateHelper.showErrorDialog(this, error);
    }

    @Override
    public void onError(int requestCode, Errors error, int type) {
        // Shimmer is ended first, so the error state replaces it. For example, type 503 shows the
        // no-internet state and 500 shows server error, 1001 shows the error message in a toast,
        // 403 and 409 send a local "forbidden" broadcast, and 401 leaves only the reset state.
        endShimmer();
        if (type == 502 || type == 503) {
            updateViewState(ViewStatesComponent.STATE_NO_INTERNET);
        } else if (type == 1001) {
            Toast.makeText(getActivity(), error.message, Toast.LENGTH_LONG).show();
        } else if (type == 403 || type == 409) {
            //on session invalidate
            Intent i = new Intent("forbidden");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
        } else if (type == 401) {
            //nothing to do
        } else {
            updateViewState(ViewStatesComponent.STATE_SERVER_ERROR);
        }
    }

    protected ViewStatesComponent mViewStatesComponent;


    @Override
    public View showProgress(int resId) {
        // Always returns null, so callers get no progress view from dialogs.
        return null;
    }

    @Override
    public void hideDynamicProgress() {

    }
}
