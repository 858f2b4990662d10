/*
 * Shows coupons as a carousel built on CarouselView. initPresenter installs a CouponPresenter and
 * an impressions scroll observer, and getCarouselAdapter wraps that presenter in a CouponAdapter.
 * Incoming component data goes straight to the presenter, which calls back into this view for
 * errors, empty results, the coupon count and item taps. A non-null tag under key_my_card_tag
 * switches the view into a "my card" mode: an empty result then shows a zero-count message and the
 * title shows the count. Outside that mode, an empty result removes the component.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter;
import com.galnoto.shukran.modules.commons.widgets.adapter.CouponAdapter;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.CouponPresenter;
import com.galnoto.shukran.modules.home.activity.CouponDetailsActivity;
import com.galnoto.shukran.utils.StringsRepository;

public class CouponCarousel extends CarouselView implements CarouselContract.CouponView {

    /**
     * Set by setStateCallBack and may stay null, so onError checks it before notifying.
     */
    private ShukranViewAdditionsContract.ComponentStateCallBack styleViewCallback;

    public CouponCarousel(Context context) {
        super(context);
    }

    /**
     * Mode flag read on every empty or count callback; only the tag's presence matters, not its
     * value.
     */
    private boolean isMyCard() {
        return getTag(R.id.key_my_card_tag) != null;
    }

    public CouponCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected CarouselAdapter getCarouselAdapter() {
        // Built from the inherited presenter field, so it carries whatever presenter initPresenter
        // has assigned by the time the base class asks for the adapter.
        return new CouponAdapter(presenter);
    }

    @Override
    protected void initPresenter() {
        CouponPresenter couponPresenter = new CouponPresenter(this, this);
        presenter = couponPresenter;
        // The same presenter instance also receives scroll events through ImpressionsObserver, so
        // impressions reach the presenter that holds the data.
        recyclerView.addOnScrollListener(new ImpressionsObserver(couponPresenter));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.component_coupon_carousel_view;
    }


    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        styleViewCallback = callBack;
    }

    @Override
    public void onError(int componentErrorCode, Errors errors, int httpStatusCode) {
        if (styleViewCallback != null) {
            styleViewCallback.onError();
        }
        // The owner is told first, then the whole carousel is hidden with GONE so it takes no
        // space in the parent.
        setVisibility(View.GONE);
    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public int getViewStateLayout(int viewType) {
        return R.layout.component_shimmer_coupon;
    }

    @Override
    public void onItemClick(CommonItem commonItem) {
        Intent intent = new Intent(getContext(), CouponDetailsActivity.class);
        intent.putExtra("click_path", commonItem.getClickPath());
        intent.putExtra("argument_event_identifier", commonItem.getId());
        intent.putExtra("arg_title", commonItem.getTitle());
        getContext().startActivity(intent);
    }


    @Override
    public void setComponentData(CommonComponentData data) {
        presenter.setSkeletonData(data);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public String getTitle() {
        return StringsRepository.getString(R.string.title_coupons, getContext());
    }

    @Override
    public void showEmptyView() {
        if (isMyCard()) {
            // In my-card mode the carousel's own children are discarded and replaced by a single
            // text layout, so the recycler and title leave the screen. The message is formatted
            // with the literal count "0".
            this.removeAllViews();
            inflate(getContext(), R.layout.component_text, this);
            TextView textView = findViewById(R.id.tv_comp_text_icon_title);
            textView.setText(StringsRepository.getString(R.string.title_my_coupons, getView().getContext(), "0"));
        } else {
            removeSelf();
        }
    }

    @Override
    public void setCouponTitle(int count) {
        if (isMyCard()) {
            // Only my-card mode rewrites the title; for example, a count of 3 fills the
            // title_my_coupons template with 3.
            title.setText(StringsRepository.getString(R.string.title_my_coupons, getView().getContext(), count));
        }
    }
}
