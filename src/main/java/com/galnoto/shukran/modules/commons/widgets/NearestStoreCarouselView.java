/*
 * A carousel of nearby stores built on CarouselView, with NearestStorePresenter driving the data
 * and NearestStoreAdapter rendering it. setComponentData passes the component data to the
 * presenter, which reports back through this view. Item clicks open StoreDetailActivity, and the
 * More label forwards its click to the presenter. Errors hide the whole component and are also
 * reported to the callback set through setStateCallBack.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.modules.brands.activity.StoreDetailActivity;
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter;
import com.galnoto.shukran.modules.commons.widgets.adapter.NearestStoreAdapter;
import com.galnoto.shukran.modules.commons.widgets.adapter.NearestStoreItemDecoration;
import com.galnoto.shukran.modules.commons.widgets.contract.NearestStoreCarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.NearestStorePresenter;
import com.galnoto.shukran.utils.StringsRepository;

public class NearestStoreCarouselView extends CarouselView implements NearestStoreCarouselContract.View {

    /**
     * Set only by setStateCallBack and null until then, so onError skips it in that case.
     */
    private ShukranViewAdditionsContract.ComponentStateCallBack styleViewCallback;
    /**
     * Assigned in initializeViews; hideMore dereferences it, so it relies on that having run.
     */
    private View moreView;

    public NearestStoreCarouselView(Context context) {
        super(context);
    }

    public NearestStoreCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearestStoreCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CarouselAdapter getCarouselAdapter() {
        // The adapter gets whatever presenter holds at this point, so initPresenter must run first
        // for the adapter to get a non-null presenter.
        return new NearestStoreAdapter(presenter);
    }

    @Override
    protected RecyclerView.ItemDecoration[] getItemDecoration() {
        return new RecyclerView.ItemDecoration[]{
                new NearestStoreItemDecoration(getResources().getDimensionPixelSize(R.dimen._8dp))
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.component_nearest_store_carousel;
    }

    @Override
    public String getTitle() {
        return StringsRepository.getString(R.string.title_nearest_store, getContext());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewStateLayout(int state) {
        // Ignores state: every state shows the same nearest-store shimmer layout.
        return R.layout.shimmer_nearest_store;
    }

    @Override
    public void hideMore() {
        moreView.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        presenter = new NearestStorePresenter(this);
    }

    @Override
    protected void initializeViews(View containerView) {
        super.initializeViews(containerView);
        moreView = containerView.findViewById(R.id.tv_more_action);
        ((TextView) moreView).setText(StringsRepository.getString(R.string.txt_more, getContext()));
        // The More click passes the whole container to the presenter, not the clicked label.
        moreView.setOnClickListener(view -> presenter.onActionClick(containerView));
    }

    @Override
    public void onError(int resourceId, Errors error, int code) {
        super.onError(resourceId, error, code);
        // The base error handling runs first. The callback is told only when one was set, and the
        // view is hidden in every case.
        if (styleViewCallback != null)
            styleViewCallback.onError();
        setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(CommonItem item) {
        Intent storeDetailIntent = new Intent(getContext(), StoreDetailActivity.class);
        // The item's click path is sent as the store id, together with its title for the detail
        // screen.
        storeDetailIntent.putExtra("arg_store_id", item.getClickPath());
        storeDetailIntent.putExtra("arg_title", item.getTitle());
        getContext().startActivity(storeDetailIntent);
    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void setComponentData(CommonComponentData commonComponentData) {
        // The data goes straight to the presenter as skeleton data; nothing is drawn here.
        presenter.setSkeletonData(commonComponentData);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        styleViewCallback = componentStateCallBack;
    }

}
