/*
 * Shows a single tier banner image. Tapping it records an analytics click and opens the login flow
 * chosen by OnBoardingUtil. Each constructor inflates the layout and looks up the image and its
 * tappable container. setComponentData then loads the banner through GlideImageLoader and attaches
 * the click handler. Screen name, state callback, removal and errors are delegated to
 * ShukranComponentDefaults, with this view as the target.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.utils.OnBoardingUtil;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class ComponentTierBannerView extends ConstraintLayout implements ShukranComponentContract<CommonData> {
    private final String TAG = this.getClass().getSimpleName();
    ImageView ivTierBanner;
    LinearLayout llTierBanner;

    public ComponentTierBannerView(Context context) {
        super(context);
        setupView(context);
    }

    public ComponentTierBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public ComponentTierBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Inflating into this view makes the banner views its children, so the findViewById calls must
     * come after it.
     */
    protected void setupView(Context context) {
        View.inflate(context, R.layout.component_tier_banner, this);
        ivTierBanner = findViewById(R.id.ivTierBanner);
        llTierBanner = findViewById(R.id.llTierBanner);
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
    public void setComponentData(CommonComponentData<CommonData> componentData) {
        // Both the wrapper and its data must be present. Otherwise no image is loaded, no click
        // handler is set, and the problem is only logged.
        if (componentData != null && componentData.getData() != null) {
            GlideImageLoader.load(ivTierBanner, componentData.getData().getBannerImage());
            llTierBanner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen name is read at tap time, not when the listener is set, so a
                    // later setScreenName still applies.
                    AnalyticsUtil.INSTANCE.sendClicks(getContext(), getScreenName(), "Tapped", "Lets Get Started");
                    OnBoardingUtil.showAppropriateLoginScreen(getContext(), false, null);
                }
            });
        } else
            Log.e(TAG, "Data in Action Button component is null");
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, componentStateCallBack);

    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onError(int errorType, Errors error, int requestCode) {
        ShukranComponentDefaults.onError(this, errorType, error, requestCode);

    }
}
