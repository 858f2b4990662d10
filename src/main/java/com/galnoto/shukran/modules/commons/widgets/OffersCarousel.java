/*
 * A carousel of current offers built on CarouselView, with OfferPresenter driving it through
 * OffersAdapter. setComponentData hands the component data to the presenter, item clicks open
 * OfferDetailsActivity, and an error hides the component.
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
import com.galnoto.shukran.modules.commons.widgets.presenter.OfferPresenter;
import com.galnoto.shukran.modules.offers.OfferDetailsActivity;
import com.galnoto.shukran.utils.StringsRepository;

public class OffersCarousel extends CarouselView {

    public OffersCarousel(Context context) {
        super(context);
    }

    public OffersCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OffersCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CarouselAdapter getCarouselAdapter() {
        return new OffersAdapter(presenter);
    }

    @Override
    public String getTitle() {
        return StringsRepository.getString(R.string.title_current_offers, getContext());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewStateLayout(int state) {
        return R.layout.component_shimmer_offers;
    }

    @Override
    protected void initPresenter() {
        // Creating the presenter also attaches an ImpressionsObserver to the recycler view.
        // recyclerView must therefore already exist when this runs, and each call adds another
        // scroll listener.
        OfferPresenter presenter = new OfferPresenter(this);
        this.presenter = presenter;
        recyclerView.addOnScrollListener(new ImpressionsObserver(presenter));
    }

    @Override
    public void onError(int resourceId, Errors error, int code) {
        super.onError(resourceId, error, code);
        // The base handling runs first, then the whole carousel is removed from the layout with
        // GONE.
        setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(CommonItem item) {
        Intent offerDetailIntent = new Intent(getContext(), OfferDetailsActivity.class);
        // The item's click path and title go to the detail screen under the click_path and
        // arg_title keys.
        offerDetailIntent.putExtra("click_path", item.getClickPath());
        offerDetailIntent.putExtra("arg_title", item.getTitle());
        getContext().startActivity(offerDetailIntent);
    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void setComponentData(CommonComponentData commonComponentData) {
        // Passed straight to the presenter as skeleton data.
        presenter.setSkeletonData(commonComponentData);
    }
}
