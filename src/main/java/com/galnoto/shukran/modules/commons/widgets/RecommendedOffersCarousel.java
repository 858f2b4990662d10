/*
 * Shows recommended offers in a carousel built on CarouselView. A RecommendedOfferPresenter
 * receives the skeleton data and also drives an impressions scroll observer on the list, and an
 * OffersAdapter renders the items from that same presenter. Tapping an item opens
 * OfferDetailsActivity and may log an analytics event. A load error hides the whole carousel and
 * notifies the registered state callback.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter;
import com.galnoto.shukran.modules.commons.widgets.adapter.OffersAdapter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.RecommendedOfferPresenter;
import com.galnoto.shukran.modules.offers.OfferDetailsActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.analytics.EventParams;

public class RecommendedOffersCarousel extends CarouselView {

    private ShukranViewAdditionsContract.ComponentStateCallBack styleViewCallback;
    /**
     * Assigned only by the context-only constructor, copied from mOffersParent.
     */
    View offersParent;

    public RecommendedOffersCarousel(Context context) {
        super(context);
        offersParent = mOffersParent;
    }

    public RecommendedOffersCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedOffersCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initPresenter() {
        // One presenter instance serves both as the carousel's presenter and as the source for
        // impression tracking on scroll.
        RecommendedOfferPresenter recommendedOfferPresenter = new RecommendedOfferPresenter(this);
        presenter = recommendedOfferPresenter;
        recyclerView.addOnScrollListener(new ImpressionsObserver(recommendedOfferPresenter));
    }

    @Override
    public void setComponentData(CommonComponentData data) {
        presenter.setSkeletonData(data);
    }

    @Override
    protected CarouselAdapter getCarouselAdapter() {
        // Builds the adapter over whatever the presenter field holds at call time.
        return new OffersAdapter(presenter);
    }

    @Override
    public void onItemClick(CommonItem item) {
        Intent intent = new Intent(getContext(), OfferDetailsActivity.class);
        // The item's click path and title go to the detail screen as extras under these keys.
        intent.putExtra("click_path",item.getClickPath());
        intent.putExtra("arg_title",item.getTitle());
        getContext().startActivity(intent);
        // The click event is logged only when a tier status is set, and only after the detail
        // screen has been launched.
        if (Constants.tierStatusValue!=null) {
            AnalyticsUtil.INSTANCE.sendEvents(getContext(), EventParams.getTierEvent(), "click", "recommended offers");
        }

    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public String getTitle() {
        // Guests get the latest-offers title, and signed-in users get the recommended-offers
        // title.
        if(ConfigurationManager.getInstance().isGuestUser()){
            return StringsRepository.getString(R.string.title_latest_offer, getContext());
        }
        return StringsRepository.getString(R.string.title_recommended_offer, getContext());
    }

    @Override
    public int getViewStateLayout(int requestCode) {
        // The same shimmer placeholder is used whatever the request code.
        return R.layout.component_shimmer_offers;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callback) {
        this.styleViewCallback = callback;
    }

    @Override
    public void onError(int requestCode, Errors error, int statusCode) {
        // Base error handling runs first, then the callback is notified, and then the carousel is
        // removed from layout with GONE.
        super.onError(requestCode, error, statusCode);
        if (styleViewCallback != null) {
            styleViewCallback.onError();
        }
        setVisibility(GONE);
    }


}
