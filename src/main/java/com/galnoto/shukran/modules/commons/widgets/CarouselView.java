/*
 * Base horizontal carousel component. It inflates the shared carousel layout and keeps the body
 * hidden behind a shimmer until the presenter calls onCarouselDataAvailable. It then installs the
 * subclass's adapter and forwards item and "view all" clicks to the presenter. Subclasses provide
 * the title and adapter and may override the layout, decorations and snapping. Any error removes
 * the component, and screen name and state callbacks are kept by ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler;
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper;
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider;
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter;
import com.galnoto.shukran.modules.commons.widgets.adapter.PaddingItemDecoration;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.widgets.SnapToBlock;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

/**
 * setupView runs from every constructor, so subclass overrides of getLayoutId, getTitle or
 * initializeViews execute before the subclass's own fields are initialized.
 */
public abstract class CarouselView extends FrameLayout implements ShukranComponentContract<CommonComponentData>,
        CarouselContract.View, StateLayoutProvider {
    public View mOffersParent;
    protected CarouselContract.Presenter presenter;
    protected RecyclerView recyclerView;
    protected ComponentViewStateHandler viewStateHandler;
    protected TextView title;
    protected TextView viewAll;


    public CarouselView(Context context) {
        super(context);
        setupView();
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    /**
     * Views must exist before initPresenter, since it attaches its scroll listener to the
     * recyclerView found during inflation.
     */
    void setupView() {
        inflateView(getContext());
        initPresenter();
    }

    protected void inflateView(Context context) {
        removeAllViews();
        View parent = inflate(context, getLayoutId(), this);
        initializeViews(parent);
    }

    protected int getLayoutId() {
        return R.layout.component_carousel_view;
    }

    protected void setSnapHelper() {
        SnapToBlock snapHelper = new SnapToBlock(1);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Returns one padding decoration sized from the 16dp dimension in pixels; override to supply a
     * different array.
     */
    protected RecyclerView.ItemDecoration[] getItemDecoration() {
        PaddingItemDecoration decoration = new PaddingItemDecoration(getResources().getDimensionPixelSize(R.dimen._16dp));
        return new RecyclerView.ItemDecoration[]{decoration};
    }

    protected void initializeViews(View parent) {
        viewStateHandler = new ComponentViewStateHandler(this, this);
        title = (TextView) findViewById(R.id.text_carousel_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_carousel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mOffersParent = findViewById(R.id.ll_carousal_parent);
        viewAll = (TextView) findViewById(R.id.viewAll);
        // The body stays hidden and the shimmer runs until onCarouselDataAvailable reveals it.
        if (mOffersParent != null) mOffersParent.setVisibility(GONE);
        if (title != null) {
            // Only a non-null empty title hides the label. Any other value, null included, is
            // passed to setText without touching visibility, so the label keeps its layout
            // default.
            if(getTitle()!=null && getTitle().isEmpty()){
                title.setVisibility(GONE);
            }else{
                title.setText(getTitle());
            }
        }
        viewStateHandler.startShimmer();
        setSnapHelper();
    }

    protected void initPresenter() {
        // The observer gets whatever presenter holds during construction; a later assignment to
        // presenter does not reach it.
        RecyclerView.OnScrollListener scrollListener = new ImpressionsObserver(presenter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public abstract String getTitle();

    /**
     * Only sets the text, so a label hidden for an empty getTitle stays hidden.
     */
    public void setTitle(int resId) {
        title.setText(resId);
    }

    /**
     * Shows the body, ends the shimmer, adds the decorations from getItemDecoration, installs the
     * subclass adapter and routes item clicks to presenter.onItemClick.
     */
    @Override
    public void onCarouselDataAvailable() {
        BaseAdapter adapter = getCarouselAdapter();
        mOffersParent.setVisibility(VISIBLE);
        viewStateHandler.endShimmer();
        RecyclerView.ItemDecoration[] decorations = getItemDecoration();
        for (RecyclerView.ItemDecoration decoration : decorations)
            recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, data) -> {
            presenter.onItemClick(data);
        });
    }

    protected abstract CarouselAdapter getCarouselAdapter();

    /**
     * Each call sets the label and replaces the click listener, which always forwards to the
     * presenter.
     */
    @Override
    public void setRightText(String text) {
        viewAll.setText(text);
        viewAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.OnRigthTextClick();
            }
        });
    }

    /**
     * An error goes first to the state handler, then to the shared defaults, and then the view
     * removes itself, so any error ends with the component gone.
     */
    @Override
    public void onError(int errorType, Errors errors, int retryLayout) {
        viewStateHandler.onError(errorType, errors, retryLayout);
        ShukranComponentDefaults.onError(this, errorType, errors, retryLayout);
        removeSelf();
    }

    @Override
    public void onViewRendered(View v, int errorType) {
        StateLayoutHelper.notifyViewRendered(this, v, errorType);
    }

    /**
     * True only while attached to a window, so a detached carousel reports inactive.
     */
    @Override
    public boolean isActive() {
        return isAttachedToWindow();
    }

    /**
     * Removal, screen name and state callback are all delegated to ShukranComponentDefaults,
     * passing this view.
     */
    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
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
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, componentStateCallBack);
    }
}
