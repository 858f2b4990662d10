/*
 * Base horizontal carousel component. It inflates a shared layout and keeps the carousel body
 * hidden behind a shimmer until the presenter calls onCarouselDataAvailable. It then installs the
 * subclass's adapter and forwards item and "view all" clicks to the presenter. Subclasses supply
 * the title and adapter, and may override the layout, decorations and snapping. After data is
 * shown for a non-guest user, it listens for two in-app broadcasts that pop onboarding tooltips
 * above the carousel with a focus overlay. The receiver is registered at most once per attachment
 * and dropped on detach, and any error removes the component.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler;
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper;
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter;
import com.galnoto.shukran.modules.commons.widgets.adapter.PaddingItemDecoration;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentTierInfoContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.widgets.SnapToBlock;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.LocaleHelper;
import com.skydoves.balloon.Balloon;

import java.util.Objects;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.BalloonAnimation;

/**
 * All three constructors end in setupView, which runs inside the constructor. Any subclass
 * override it reaches, such as the layout id, title or decorations, therefore executes before the
 * subclass's own field initializers.
 */
public abstract class CarouselTierBannerView extends FrameLayout implements ShukranComponentContract<CommonComponentData>,
        ComponentTierInfoContract.View, StateLayoutProvider {
    /**
     * Outer container of the carousel. It stays hidden until data arrives and is the anchor for
     * both tooltips and the focus overlay.
     */
    public View mOffersParent;
    protected CarouselContract.Presenter presenter;
    protected RecyclerView recyclerView;
    protected ComponentViewStateHandler viewStateHandler;
    protected TextView title;
    protected TextView viewAll;
    protected TextView tvNewHighlight;
    /**
     * Holds the overlay from the most recent tooltip call. Each tooltip replaces it, and the
     * button handlers hide whichever overlay is stored when they run.
     */
    FancyShowCaseView mFancyShowCaseView;
    /**
     * Tier level from the last upgrade broadcast that carried one. While it is null,
     * displayTooltip leaves the tier text untouched.
     */
    private String tierLevel;


    public CarouselTierBannerView(Context context) {
        super(context);
        setupView();
    }

    public CarouselTierBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CarouselTierBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    /**
     * Order matters: initPresenter attaches its scroll listener to the recyclerView that
     * initializeViews finds during inflation.
     */
    void setupView() {
        inflateView(getContext());
        initPresenter();
    }

    protected void inflateView(Context context) {
        // Clearing children first keeps a repeated inflate from stacking a second copy of the
        // layout inside this FrameLayout.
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
        tvNewHighlight = (TextView) findViewById(R.id.tvNewHighlight);
        requestFocus();
        // The carousel body stays hidden and the shimmer runs until onCarouselDataAvailable
        // reveals it.
        if (mOffersParent != null) mOffersParent.setVisibility(GONE);
        if (title != null) {
            // Only a non-null empty title hides the label. For example, "" gives GONE, while null
            // takes the else branch and is passed to setText as is.
            if (getTitle() != null && getTitle().isEmpty()) {
                title.setVisibility(GONE);
            } else {
                title.setVisibility(VISIBLE);
                title.setText(getTitle());
            }
        }
        viewStateHandler.startShimmer();
        // The highlight label is made visible unconditionally; displayTooltip later checks that
        // this view was found before showing anything.
        tvNewHighlight.setVisibility(VISIBLE);
        setSnapHelper();
    }

    protected void initPresenter() {
        // ImpressionsObserver receives the value presenter holds at this point of construction.
        // Assigning presenter afterwards does not change the reference the observer already has.
        RecyclerView.OnScrollListener scrollListener = new ImpressionsObserver(presenter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public abstract String getTitle();

    /**
     * Forces the label visible, undoing the GONE set for an empty getTitle.
     */
    public void setTitle(int resId) {
        title.setVisibility(VISIBLE);
        title.setText(resId);
    }

    /**
     * Swaps the shimmer for the real list: shows the container, ends the shimmer, adds the
     * decorations, installs the subclass adapter and routes item clicks to presenter.onItemClick.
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
        // Guests never get the tooltip receivers. receiverRegistered stops repeat calls from
        // registering twice; it is cleared on detach, so the next data callback after reattaching
        // registers again.
        if (!ConfigurationManager.getInstance().isGuestUser() && !receiverRegistered) {
            registerReceiver();
            registerReceiverForOldView();
            receiverRegistered = true;
        }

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
     * One receiver serves both filters. An upgrade broadcast without a tierLevel extra is ignored,
     * while a card-details broadcast shows the older tooltip with no extra needed.
     */
    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Objects.equals(intent.getAction(), "filter_upgrade_onboarding_tooltip")) {
                if (intent.getStringExtra("tierLevel") != null) {
                    tierLevel = intent.getStringExtra("tierLevel");
                    displayTooltip();
                }
            } else if (intent != null && Objects.equals(intent.getAction(), "filter_card_details_tooltip")) {
                displayTooltipOldView();
            }
        }
    };

    private boolean receiverRegistered;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A single unregister call removes the receiver for every filter it was registered with,
        // so both actions stop together.
        if (receiverRegistered) {
            getContext().unregisterReceiver(myReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * On Android O and later, the receiver is registered as not exported, so it only receives
     * broadcasts sent from within the app.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter("filter_upgrade_onboarding_tooltip");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getContext().registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(myReceiver, intentFilter);
        }
    }

    /**
     * Same registration for the card-details action, reusing the same receiver instance.
     */
    private void registerReceiverForOldView() {
        IntentFilter intentFilter = new IntentFilter("filter_card_details_tooltip");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getContext().registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(myReceiver, intentFilter);
        }
    }

    /**
     * Casts the context to Activity, so this view must be created with an Activity context or the
     * cast throws ClassCastException. The overlay ignores touches and closes only through hide()
     * from a tooltip button.
     */
    private void showOverlayLayout() {
        mFancyShowCaseView = new FancyShowCaseView.Builder((Activity) getContext())
                .focusOn(mOffersParent)
                .closeOnTouch(false)
                .disableFocusAnimation()
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .build();
        mFancyShowCaseView.show();
    }

    /**
     * Builds the balloon from tooltip_layout and shows it above the carousel container. It then
     * fills the content views and colours and opens the focus overlay.
     */
    public void displayTooltip() {
        if (tvNewHighlight != null) {
            Balloon balloon = new Balloon.Builder(getContext())
                    .setLayout(R.layout.tooltip_layout)
                    .setArrowSize(13)
                    .setMarginLeft(16)
                    .setMarginRight(16)
                    .setWidth(500)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition(0.5f)
                    .setDismissWhenTouchOutside(false)
                    .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
                    .build();
            balloon.showAlignTop(mOffersParent);
            TypefacedTextView dialogSubTitle = balloon.getContentView().findViewById(R.id.dialogSubTitle);
            AppCompatImageView cancelBtn = balloon.getContentView().findViewById(R.id.cancelBtn);
            CardView nextBtnLayout = balloon.getContentView().findViewById(R.id.nextBtnLayout);
            CardView previousBtnLayout = balloon.getContentView().findViewById(R.id.previousBtnLayout);
            TextView tvTierLevel = balloon.getContentView().findViewById(R.id.tvTierLevel);
            ImageView ivCelebrate = balloon.getContentView().findViewById(R.id.ivCelebrate);
            // getTooltipMessage maps the tier level to a string resource id, which is then looked
            // up.
            if (this.tierLevel != null) {
                tvTierLevel.setText(getContext().getResources().getString(CardDetailsWithShukranViewCardNew.getTooltipMessage(tierLevel)));
            }

            // The new-text string is wrapped in a font color tag and placed between two sentences,
            // so Html.fromHtml renders only that word in the tag's colour.
            String newTag = "<font color='#1CAC48'>" + getContext().getString(R.string.new_text) + "</font>";
            dialogSubTitle.setText(Html.fromHtml(getContext().getString(R.string.enjoy_offers_promotion) + " " + newTag + " " + getContext().getString(R.string.enjoy_exc_offers_promotion)));
            // Next is only recoloured here; previous and cancel are the buttons given handlers
            // below.
            nextBtnLayout.setCardBackgroundColor(getResources().getColor(R.color.grey_shade));
            previousBtnLayout.setCardBackgroundColor(getResources().getColor(R.color.cbcc_banner_bold_black));
            showOverlayLayout();

            // Back sends a broadcast restricted to this app's package, then closes both the
            // balloon and the overlay.
            previousBtnLayout.setOnClickListener(v -> {
                Intent intent = new Intent("filter_upgrade_onboarding_tooltip_back");
                intent.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(intent);
                balloon.dismiss();
                mFancyShowCaseView.hide();
            });
            // Cancel closes the balloon and overlay without broadcasting anything.
            cancelBtn.setOnClickListener(v -> {
                balloon.dismiss();
                mFancyShowCaseView.hide();
            });
            // The celebration image aligns to the start of its bounds in right-to-left locales and
            // to the end otherwise.
            if(LocaleHelper.isRtl(getContext())){
                ivCelebrate.setScaleType(ImageView.ScaleType.FIT_START);
            }else{
                ivCelebrate.setScaleType(ImageView.ScaleType.FIT_END);
            }
        }
    }

    /**
     * Older tooltip variant using tooltip_layout_old_view, with fixed title and subtitle strings
     * and no tier text. It is guarded on the container that anchors it.
     */
    public void displayTooltipOldView() {
        if (mOffersParent != null) {
            Balloon balloon = new Balloon.Builder(getContext())
                    .setLayout(R.layout.tooltip_layout_old_view)
                    .setArrowSize(13)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition(0.5f)
                    .setDismissWhenTouchOutside(false)
                    .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
                    .build();
            balloon.showAlignTop(mOffersParent);
            TypefacedTextView dialogTitle = balloon.getContentView().findViewById(R.id.dialogTitle);
            TypefacedTextView dialogSubTitle = balloon.getContentView().findViewById(R.id.dialogSubTitle);
            AppCompatImageView cancelBtn = balloon.getContentView().findViewById(R.id.cancelBtn);
            CardView nextBtnLayout = balloon.getContentView().findViewById(R.id.nextBtnLayout);
            CardView previousBtnLayout = balloon.getContentView().findViewById(R.id.previousBtnLayout);
            showOverlayLayout();
            dialogTitle.setText(R.string.offer_promotion);
            dialogSubTitle.setText(R.string.enjoy_offers_promotion_old);
            nextBtnLayout.setCardBackgroundColor(getResources().getColor(R.color.grey_shade));
            previousBtnLayout.setCardBackgroundColor(getResources().getColor(R.color.cbcc_banner_bold_black));

            // Back here broadcasts the recommended-offer tooltip action rather than the upgrade
            // back action.
            previousBtnLayout.setOnClickListener(v -> {
                Intent intent = new Intent("filter_recommended_offer_tooltip");
                intent.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(intent);
                balloon.dismiss();
                mFancyShowCaseView.hide();
            });
            cancelBtn.setOnClickListener(v -> {
                balloon.dismiss();
                mFancyShowCaseView.hide();
            });
        }
    }

    /**
     * The state handler is told first, then the shared defaults, then the component removes
     * itself, so every error ends with the view removed.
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
     * Lifecycle bookkeeping from here down is delegated to ShukranComponentDefaults, passing this
     * view.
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
