/*
 * Wraps another component and adds a divider beneath it in a vertical layout. renderComponentData
 * places the wrapped component's view first, passes it the data and registers this wrapper as its
 * state callback. It inflates the divider last so the divider sits below. When the wrapped
 * component reports an error through onError(), or removeSelf is called, the whole wrapper is
 * hidden, divider included.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class ComponentSeperatorView extends LinearLayout implements ShukranViewAdditionsContract, ShukranViewAdditionsContract.ComponentStateCallBack {

    /**
     * Only the constructor that takes a component sets this. renderComponentData dereferences it,
     * so a wrapper built from XML attributes must not be asked to render data.
     */
    private ShukranComponentContract mShukranComponentContract;

    public ComponentSeperatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentSeperatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public ComponentSeperatorView(Context context, ShukranComponentContract componentContract) {
        super(context);
        mShukranComponentContract = componentContract;
    }

    @Override
    public void renderComponentData(CommonComponentData componentData) {
        // Orientation is set before children are added, so the wrapped view and the divider stack
        // vertically.
        setOrientation(VERTICAL);
        addView(mShukranComponentContract.getView());
        mShukranComponentContract.setComponentData(componentData);
        mShukranComponentContract.setStateCallBack(this);
        inflate(getContext(), R.layout.divider, this);
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    @Override
    public void setComponentData(CommonComponentData componentData) {

    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, componentStateCallBack);
    }

    @Override
    public void removeSelf() {
        // Hides the wrapper rather than detaching it, the same as when the wrapped component
        // reports an error.
        onError();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onError(int errorType, Errors error, int requestCode) {
        ShukranComponentDefaults.onError(this, errorType, error, requestCode);
    }

    @Override
    public void onError() {
        setVisibility(GONE);
    }
}
