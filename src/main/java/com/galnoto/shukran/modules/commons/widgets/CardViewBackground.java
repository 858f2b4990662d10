/*
 * Wraps one other component in a card with 4dp corner radius and elevation and 8dp margins, so
 * that the component shows as a raised tile in a LinearLayout. The component is passed to the
 * constructor. renderComponentData then adds its view as the card's only child, hands it the data
 * and registers the card as its state callback. When that component reports an error or asks to be
 * removed, the card hides itself. Screen name, error and callback handling for the card itself go
 * through ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class CardViewBackground extends CardView implements ShukranComponentContract, ShukranViewAdditionsContract, ShukranViewAdditionsContract.ComponentStateCallBack {

    /**
     * The wrapped component, set only by the constructor that takes one; renderComponentData needs
     * it to be non-null.
     */
    private ShukranComponentContract mShukranComponentContract;

    public CardViewBackground(Context context, ShukranComponentContract component) {
        super(context);
        setupView(context, component);
    }

    private void setupView(Context context, ShukranComponentContract shukranComponentContract) {
        mShukranComponentContract = shukranComponentContract;
        // Width fills the parent and height follows the wrapped content, with an 8dp margin on
        // each side.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin8dp = context.getResources().getDimensionPixelSize(R.dimen._8dp);
        linearLayoutParams.setMargins(margin8dp, margin8dp, margin8dp, margin8dp);
        setRadius(context.getResources().getDimensionPixelSize(R.dimen._4dp));
        setCardElevation(context.getResources().getDimensionPixelSize(R.dimen._4dp));
        setLayoutParams(linearLayoutParams);
    }

    public CardViewBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardViewBackground(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing; data reaches the wrapped component only through renderComponentData.
     */
    @Override
    public void setComponentData(CommonComponentData data) {

    }

    @Override
    public void renderComponentData(CommonComponentData data) {
        // The child view is attached before it gets its data, and the callback is registered last
        // so that later error reports from the child reach this card.
        addView(mShukranComponentContract.getView());
        mShukranComponentContract.setComponentData(data);
        mShukranComponentContract.setStateCallBack(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public void onError(int errorCode, Errors errors, int errorType) {
        ShukranComponentDefaults.onError(this, errorCode, errors, errorType);
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this, callBack);
    }

    @Override
    public void onError() {
        // GONE rather than INVISIBLE, so the card and its margins take no layout space.
        setVisibility(View.GONE);
    }

    @Override
    public void removeSelf() {
        // Removal hides the card and leaves it attached to its parent.
        onError();
    }
}
