/*
 * Horizontal carousel of "what's new" items built on CarouselView. initPresenter creates a
 * WhatsNewPresenter and hooks an impressions scroll listener to the recycler view.
 * getCarouselAdapter builds a WhatsNewAdapter from that same presenter field, so it yields a
 * working adapter only once the presenter is set. Incoming component data goes to the presenter as
 * skeleton data. A tapped item is turned into a navigation intent and started as an activity. Any
 * error hides the whole carousel.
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
import com.galnoto.shukran.domain.repository.api.responsemodel.whatsnew.WhatsNewModel;
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter;
import com.galnoto.shukran.modules.commons.widgets.adapter.WhatsNewAdapter;
import com.galnoto.shukran.modules.commons.widgets.presenter.WhatsNewPresenter;
import com.galnoto.shukran.utils.ShukranInlineNavigationManager;
import com.galnoto.shukran.utils.StringsRepository;

public class WhatsNewCarousel extends CarouselView{

    public WhatsNewCarousel(Context context) {
        super(context);
    }

    public WhatsNewCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhatsNewCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // The view state is ignored, so every state shows the same shimmer placeholder layout.
        return R.layout.component_shimmer_offers ;
    }

    @Override
    protected void initPresenter() {
        presenter = new WhatsNewPresenter(this);
        // recycler view
        recyclerView.addOnScrollListener(new ImpressionsObserver((WhatsNewPresenter) presenter));
    }

    @Override
    public String getTitle() {
        return StringsRepository.getString(R.string.title_whats_new, getContext());
    }

    @Override
    public void setComponentData(CommonComponentData componentData) {
        presenter.setSkeletonData(componentData);
    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void onItemClick(CommonItem item) {
        // Every clicked item must be a WhatsNewModel, or this cast throws ClassCastException; its
        // navigation path picks the target screen.
        Intent intent = ShukranInlineNavigationManager.getInstance().getIntent(((WhatsNewModel) item).getNavigationPath(), getView().getContext());
        // When the navigation manager has no intent for the path, the click does nothing.
        if (intent != null) {
            intent.putExtra("click_path", item.getClickPath());
            intent.putExtra("arg_brand_title", item.getTitle());
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onError(int errorCode, Errors errors, int tag) {
        // The error code, body and tag are not inspected; every failure simply removes the
        // carousel from layout.
        setVisibility(GONE);
    }

    @Override
    protected CarouselAdapter getCarouselAdapter() {
        return new WhatsNewAdapter(presenter);
    }

}
