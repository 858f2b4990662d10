/*
 * Home header for guest users: it inflates a fixed layout and offers a get-started button that
 * leads to login. It takes no content from component data, so callers set the title and subtitle
 * through updateSubtitleText. Screen name, state callback, error handling and removal are
 * delegated to ShukranComponentDefaults, and the same screen name labels the get-started analytics
 * click.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.utils.OnBoardingUtil;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class GuestHeaderView extends ConstraintLayout implements ShukranComponentContract, View.OnClickListener {

    /**
     * Cached in setupView, which every constructor runs, so updateSubtitleText works right after
     * construction.
     */
    private TypefacedTextView txtGuestSubTitle;
    private TypefacedTextView txtTextViewTitle;

    public GuestHeaderView(Context context) {
        super(context);
        setupView(context);
    }

    public GuestHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public GuestHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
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
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this, callBack);
    }

    @Override
    public void onError(int componentErrorCode, Errors errors, int httpStatusCode) {
        ShukranComponentDefaults.onError(this, componentErrorCode, errors, httpStatusCode);
    }

    @Override
    public void setComponentData(CommonComponentData data) {

    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public View getView() {
        return this;
    }

    protected void setupView(Context context) {
        inflate(context, R.layout.component_header_guest, this);
        txtGuestSubTitle = findViewById(R.id.txt_home_guest_sub_title);
        txtTextViewTitle = findViewById(R.id.txt_title_view);
        // Only the get-started button is wired to this listener, yet onClick still checks the id.
        findViewById(R.id.btn_get_started).setOnClickListener(this);
    }

    public void updateSubtitleText(String subTitle, String title) {
        txtGuestSubTitle.setText(subTitle);
        txtTextViewTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_get_started) {
            // The click is logged under the current screen name before the login flow starts.
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), getScreenName(), "Tapped", "Lets Get Started");
            OnBoardingUtil.showAppropriateLoginScreen(getContext(), false, null);
        }
    }

}
