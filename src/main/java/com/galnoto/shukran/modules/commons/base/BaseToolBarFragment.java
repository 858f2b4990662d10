/*
 * Adds a toolbar to BaseFragment. A subclass returns the toolbar from getToolbar and calls
 * initToolBar, which installs it as the host activity's support action bar, sets the home/up
 * buttons and the title, and then styles the status bar. The host must be an AppCompatActivity
 * because of the casts. Connectivity changes are ignored by default.
 */
package com.galnoto.shukran.modules.commons.base;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.StatusBarUtil;

/**
 * The Base Fragment that contains a ToolBar
 */
public abstract class BaseToolBarFragment extends BaseFragment {
    //region Variables
    protected Toolbar toolbar;
    //endregion Variables

    //region Methods
    protected void initToolBar(boolean addListener){
        toolbar = getToolbar();
        // With a null toolbar the action bar setup is skipped, but the status bar calls below
        // still run, receiving null.
        if(toolbar != null) {

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(addListener);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(addListener);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
            // The default null title leaves the activity's existing title unchanged; only a
            // non-empty override replaces it.
            if(!TextUtils.isEmpty(getToolBarTitle())){
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getToolBarTitle());
            }

        }
        StatusBarUtil.setLightStatusBar(toolbar);
        StatusBarUtil.changeStatusBarAlpha(getActivity(),true);
    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {

    }

    protected String getToolBarTitle(){
        return null;
    }

    //endregion Methods

    //region Life Cycle Callbacks
    @Override
    public void onDestroyView() {
        // Drops the toolbar reference with the view, so it is not held past the view's lifetime.
        toolbar = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The colour is applied only when the fragment becomes visible, not when it is hidden.
            StatusBarUtil.setStatusBarColor(getActivity(), getStatusBarColor());
        }
    }
    //endregion Life Cycle Callbacks

    //region Overridable Methods
    protected Toolbar getToolbar() {
        return null;
    }

    public int getStatusBarColor() {
        // Returns a colour resource id, not a resolved colour value.
        return R.color.colorPrimary;
    }
    //endregion Overridable Methods
}
