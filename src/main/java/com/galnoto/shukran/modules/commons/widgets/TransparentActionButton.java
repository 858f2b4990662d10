/*
 * A borderless text button with a trailing arrow icon that can reflect whether the user is
 * attending an event. It is built in code with a gravity and sets its own LinearLayout parameters.
 * Component data goes to an ActionButtonPresenter created with this view, which calls back through
 * the ActionButtonContract.View methods such as getActionButton, isActive and updateState. The
 * remaining component-contract calls are passed to ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.attendevent.AttendEvent;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton;
import com.galnoto.shukran.modules.commons.widgets.contract.ActionButtonContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;
import com.galnoto.shukran.modules.commons.widgets.presenter.ActionButtonPresenter;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class TransparentActionButton extends TypefacedButton implements ShukranComponentContract<ActionButtonModel>, ActionButtonContract.View {
    /* ******** Presenter ******** */
    private ActionButtonContract.Presenter presenter = new ActionButtonPresenter(this);

    /**
     * The only constructor takes a gravity and no AttributeSet, so this button is made in code;
     * XML inflation would need a (Context, AttributeSet) constructor.
     */
    public TransparentActionButton(Context context, int gravity) {
        super(context);
        setupView(context, gravity);
    }

    private void setupView(Context context, int gravity) {

        // Fixed 40dp height, with 16dp horizontal and 8dp vertical margins set below.
        setHeight(getResources().getDimensionPixelSize(R.dimen._40dp));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int verticalMargin = getResources().getDimensionPixelSize(R.dimen._8dp);
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen._16dp);
        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        // These are LinearLayout params, so the gravity takes effect only when the parent is a
        // LinearLayout.
        layoutParams.gravity = gravity;
        setTypeFace(context, 3);
        setTextColor(Color.BLACK);
        // Resource 0 removes the background drawable, so only the text and arrow are drawn.
        setBackgroundResource(0);
        setLayoutParams(layoutParams);
        // The arrow goes in the right-hand slot, after the text.
        setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.ic_brown_arrow), null);
        // This value is in raw pixels, not dp, so the gap between text and arrow varies with
        // screen density.
        setCompoundDrawablePadding(140);

    }

    @Override
    public Button getActionButton() {
        return this;
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isActive() {
        // The presenter can use this to skip updates once the button is detached from the window.
        return isAttachedToWindow();
    }

    @Override
    public void onError(int actionType, Errors error, int statusCode) {
        ShukranComponentDefaults.onError(this, actionType, error, statusCode);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public void setComponentData(CommonComponentData<ActionButtonModel> componentDataModel) {
        presenter.setComponentData(componentDataModel);
    }

    @Override
    public void setScreenName(String screenNameContext) {
        ShukranComponentDefaults.setScreenName(this, screenNameContext);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this, callBack);
    }

    @Override
    public void updateState(AttendEvent model) {
        // When attending, the button turns green and is disabled so it cannot be tapped again.
        // Otherwise it turns gold and setEnabled is not called, so an earlier disabled state
        // remains.
        if (model.getIsAttending()) {
            setBackgroundResource(R.drawable.green_round_bg);
            setText(model.getText());
            setEnabled(false);
        } else {
            setText(model.getText());
            setBackgroundResource(R.drawable.gold_round_bg);
            setText(model.getText());
        }
    }
}
