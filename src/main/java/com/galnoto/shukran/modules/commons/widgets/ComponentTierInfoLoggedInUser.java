/*
 * Specialises CarouselTierBannerView to show tier benefits for signed-in users. initPresenter puts
 * a ComponentTierInfoLoggedInUserPresenter in the inherited presenter field and adds an
 * impressions scroll listener to the inherited list. getCarouselAdapter builds an adapter on that
 * presenter, and setComponentData feeds the presenter skeleton data. Tapping an item opens its
 * details in a React Native screen. Errors hide the view and notify the callback kept by
 * setStateCallBack.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter;
import com.galnoto.shukran.modules.commons.widgets.adapter.TierInfoLoggedInUserAdapter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.ComponentTierInfoLoggedInUserPresenter;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.analytics.EventParams;

public class ComponentTierInfoLoggedInUser extends CarouselTierBannerView {
    /**
     * Kept in this class instead of being delegated, so onError can notify the host directly.
     */
    private ShukranViewAdditionsContract.ComponentStateCallBack styleViewCallback;

    public ComponentTierInfoLoggedInUser(Context context) {
        super(context);
    }

    public ComponentTierInfoLoggedInUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentTierInfoLoggedInUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hands the whole component data to the presenter as skeleton data instead of binding anything
     * here.
     */
    @Override
    public void setComponentData(CommonComponentData componentData) {
        presenter.setSkeletonData(componentData);
    }

    /**
     * The adapter receives whatever presenter holds at this moment, so initPresenter must already
     * have set it.
     */
    @Override
    protected CarouselAdapter getCarouselAdapter() {
        return new TierInfoLoggedInUserAdapter(presenter);
    }

    @Override
    protected void initPresenter() {
        ComponentTierInfoLoggedInUserPresenter tierPresenter = new ComponentTierInfoLoggedInUserPresenter(this);
        presenter = tierPresenter;
        // The scroll listener is given the concrete tier presenter, so impressions are reported to
        // it as the list scrolls.
        recyclerView.addOnScrollListener(new ImpressionsObserver(tierPresenter));
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        this.styleViewCallback = componentStateCallBack;
    }

    /**
     * Runs the parent's error handling first, then notifies the host callback if one is set, and
     * finally hides this view.
     */
    @Override
    public void onError(int errorType, Errors error, int requestCode) {
        super.onError(errorType, error, requestCode);
        if (styleViewCallback != null) {
            styleViewCallback.onError();
        }
        setVisibility(View.GONE);
    }

    @Override
    public void getTierBasedTitle(int title) {
        super.setTitle(title);
    }

    @Override
    public String getTitle() {
        // Returns an empty title; a tier-based title is set instead through getTierBasedTitle.
        return "";
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewStateLayout(int layoutType) {
        // The same shimmer layout is returned for every layoutType.
        return R.layout.component_shimmer_offers;
    }

    @Override
    public void onRightTextClick() {
        // Switches the home bottom bar to offers only when tiers are country-based and the user is
        // not a guest. Otherwise the tap does nothing.
        if (ConfigurationManager.getInstance().getTierBasedOnCountry() && !ConfigurationManager.getInstance().isGuestUser()) {
            HomeActivity.bottomBar.setSelectedItemId(R.id.navigation_offers);
        }
    }

    //Event Callback from Adapter
    @Override
    public void onItemClick(CommonItem item) {
        Bundle bundle = new Bundle();
        // Requires a non-null item id, which is sent to the EntertainerDetails React Native screen
        // as merchantId.
        bundle.putString("merchantId", item.getId().toString());
        Intent mIntent = ReactNativeActivity.createReactActivityIntent(getContext(), "EntertainerDetails", bundle);
        getContext().startActivity(mIntent);
        // The tier analytics event is sent only when a tier status value is set.
        if (Constants.tierStatusValue != null)
            AnalyticsUtil.INSTANCE.sendEvents(getContext(), EventParams.getTierEvent(), "click", "tier benefits");
    }
}
