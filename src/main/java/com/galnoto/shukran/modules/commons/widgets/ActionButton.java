/*
 * Button component for an attend-event action, built only from code. setupView fixes its height,
 * margins, bold font, white text and gold background. Component data is handed to an
 * ActionButtonPresenter, which works back through the View contract methods getActionButton,
 * updateState and isActive. Screen name, state callback, removal and error handling are passed to
 * ShukranComponentDefaults.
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

public class ActionButton extends TypefacedButton implements ShukranComponentContract<ActionButtonModel>, ActionButtonContract.View {

    /**
     * Created at field initialisation, after the superclass constructor has run and before
     * setupView, with this view passed in.
     */
    private ActionButtonContract.Presenter presenter = new ActionButtonPresenter(this);

    public ActionButton(Context context) {
        super(context);
        setupView(context);
    }


    private void setupView(Context context) {

        // Fixed height from the 40dp dimension; the layout params below still ask for
        // match_parent.
        setHeight(getResources().getDimensionPixelSize(R.dimen._40dp));
        // LinearLayout params with 16dp left and right margins and 8dp top and bottom margins.
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int marginPadding = getResources().getDimensionPixelSize(R.dimen._16dp);
        int topBottom = getResources().getDimensionPixelSize(R.dimen._8dp);

        margin.setMargins(marginPadding, topBottom, marginPadding, topBottom);
        // Code 3 is BOLD in the typeface constants. It replaces the code 1 font that the
        // superclass init applied during super(context).
        setTypeFace(context, 3);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.gold_round_bg);
        setLayoutParams(margin);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callback) {
        ShukranComponentDefaults.setStateCallBack(this, callback);
    }


    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }


    @Override
    public void onError(int errorCode, Errors errorMessage, int retryCode) {
        ShukranComponentDefaults.onError(this, errorCode, errorMessage, retryCode);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setComponentData(CommonComponentData<ActionButtonModel> component) {
        // The presenter takes the data; any later update comes back through updateState.
        presenter.setComponentData(component);
    }

    @Override
    public Button getActionButton() {
        return this;
    }

    @Override
    public void updateState(AttendEvent attendEventModelList) {

        // Attending: green background and the model's text, then disabled so it cannot be pressed
        // again.
        if (attendEventModelList.getIsAttending()) {
            setBackgroundResource(R.drawable.green_round_bg);
            setText(attendEventModelList.getText());
            setEnabled(false);
        } else {
            setText(attendEventModelList.getText());
            setBackgroundResource(R.drawable.gold_round_bg);
            setText(attendEventModelList.getText());
        }
    }

    @Override
    public boolean isActive() {
        // True only while the view is attached to a window.
        return isAttachedToWindow();
    }
}
