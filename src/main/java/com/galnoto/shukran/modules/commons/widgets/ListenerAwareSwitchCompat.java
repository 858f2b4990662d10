/*
 * Wraps a SwitchCompat so that setChecked changes the state without firing the checked-change
 * listener unless doSetListener has been called. setOnCheckedChangeListener keeps its own copy of
 * the listener in mListener, and setChecked detaches that copy and reattaches it around a silent
 * update. Because doNotifyListener starts false, every call that reaches this setChecked is silent
 * until doSetListener or setCheckedSmart runs. After that, plain setChecked notifies again.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Used to avoid triggering the OnCheckedChangeListener when setting the
 * checked state of the Switch
 */
public class ListenerAwareSwitchCompat extends SwitchCompat {
    private CompoundButton.OnCheckedChangeListener mListener;
    boolean doNotifyListener;
    public void doSetListener() {
        doNotifyListener = true;
    }

    @Override
    public void setChecked(boolean checked) {
        if (!doNotifyListener) {
            // temporarily clear OnCheckedChangeListener
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            // replace the original OnCheckedChangeListener
            super.setOnCheckedChangeListener(mListener);
        } else {
            super.setChecked(checked);
        }
    }

    public void setCheckedSmart(boolean checked) {
        // Forces one silent update, then turns notification on for all later setChecked calls.
        doNotifyListener = false;
        setChecked(checked);
        doSetListener();
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // intercept and store the OnCheckedChangeListener
        this.mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public ListenerAwareSwitchCompat(Context context) {
        super(context);
    }

    public ListenerAwareSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerAwareSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
