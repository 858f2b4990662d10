/*
 * Renders the loyalty card section of a screen as a CardView. On creation it inflates its layout,
 * hides the card body behind a shimmer and builds a presenter; data handed to setComponentData
 * goes to that presenter. When setCardDetails receives a ShukranPayCardSection, the view fills in
 * the points balance, the optional pay wallet or learn-more block, tier colours, the barcode and
 * the tier progress list, then reveals the body. The same call registers one broadcast receiver
 * for two tooltip actions, which is unregistered on detach, and may broadcast onboarding and
 * co-brand approval popup data within the app package. Taps log analytics and open a React Native
 * screen, the pay details screen or the pay intro screen, while incoming broadcasts show balloon
 * tooltips over a spotlight overlay.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.galnoto.shukran.GlideApp;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranCard;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardSection;
import com.galnoto.shukran.modules.accounts.activity.ShukranPayIntroActivity;
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler;
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper;
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranPayCardContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.ShukranPayCardPresenter;
import com.galnoto.shukran.modules.shukranpay.shukran.activity.ShukranPayDetailsActivity;
import com.galnoto.shukran.modules.tierprogress.SpanningLinearLayoutManager;
import com.galnoto.shukran.modules.tierprogress.TierStatusItem;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.StatusBarUtil;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.analytics.EventParams;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

public class CardDetailsWithShukranViewCardNew extends CardView implements ShukranComponentContract<CommonComponentData>, ShukranPayCardContract.View, StateLayoutProvider, View.OnClickListener {

    /**
     * Every constructor ends in setupView, so each instance starts in the shimmer state with a
     * presenter attached.
     */
    public CardDetailsWithShukranViewCardNew(@NonNull Context context) {
        super(context);
        setupView(context);

    }
    /**
     * Anchor for both balloon tooltips and the spotlight target of the overlay.
     */
    LinearLayout llcard;

    /**
     * Shared between showOverlayLayout and the tooltip buttons: each tooltip builds a fresh
     * overlay into this field, and its buttons hide whichever overlay is current.
     */
    FancyShowCaseView mFancyShowCaseView;
    CardView nextBtnLayout;
    /**
     * Maps a tier name to its tooltip string, ignoring case. Gold and Platinum get their own
     * messages, while Silver, Member and any unknown value all fall back to the silver message.
     * equalsIgnoreCase is called on the argument, and the caller in this class checks the tier for
     * null first.
     */
    public static int getTooltipMessage(String tierLevel) {
        int tierStringID;
        if (tierLevel.equalsIgnoreCase("Gold")) {
            tierStringID = R.string.tooltip_message_gold;
        } else if (tierLevel.equalsIgnoreCase("Platinum")) {
            tierStringID = R.string.tooltip_message_platinum;
        } else if (tierLevel.equalsIgnoreCase("Silver")) {
            tierStringID = R.string.tooltip_message_silver;
        } else {
            tierStringID = R.string.tooltip_message_silver;
        }

        return tierStringID;
    }


    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, componentStateCallBack);
    }

    /**
     * Drives the shimmer placeholder; it needs this view as both the target and the
     * StateLayoutProvider.
     */
    private ComponentViewStateHandler handler;
    /**
     * Receives component data and refresh requests from this view.
     */
    private ShukranPayCardContract.Presenter presenter;

    private LinearLayout llParentLayout;
    private RecyclerView recyclerView;
    TierStatusItem adapter;
    ArrayList<String> source;
    LinearLayout flTierBackground;
    private ConstraintLayout clTierBackground;
    AppCompatImageView tierStart;
    AppCompatTextView tvTierLevel, tvCurrentTierValidity, tvPurchaseCount;
    /**
     * Copied from the section in setDataToCard and read by setRecyclerView to build the tier
     * progress adapter.
     */
    ShukranCard shukranCard;
    private  Integer width;

    /**
     * Builds the horizontal tier progress list. Arabic ("ar") uses reverseLayout false, while
     * every other language, including a null one, uses true, so item order flips between the two.
     * The adapter reads the shukranCard field, so that field must be set before this runs, which
     * setDataToCard does. Each call creates a new layout manager and adapter.
     */
    private void setRecyclerView() {

        RecyclerView.LayoutManager mLayoutManager;
        String language = com.galnoto.shukran.utils.ConfigurationManager.getInstance().getAppLanguage();
        if (language != null) {
            if (language.equals("ar")) {
                mLayoutManager = new SpanningLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            } else {
                mLayoutManager = new SpanningLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            }
        } else {
            mLayoutManager = new SpanningLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        }
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new TierStatusItem(shukranCard, getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Last section passed to setCardDetails. It is null until then, or when the response carried
     * no data, which is why onClick and the open helpers check it.
     */
    private ShukranPayCardSection card;
    private LinearLayout mCardParent;
    private ConstraintLayout layoutShukran;
    private ConstraintLayout layoutShukranPay;
    private ConstraintLayout viewDetails;


    /**
     * Order matters: the layout must be inflated before any findViewById, and handler must exist
     * before initializeView because that method starts the shimmer.
     */
    protected void setupView(Context context) {
        inflate(context, R.layout.shukranpay_card_view_new, this);
        setElevation(0);
        handler = new ComponentViewStateHandler(this, this);
        initializeView();
        presenter = new ShukranPayCardPresenter(this);
    }

    /**
     * Caches the child views, routes the three clickable areas to onClick, and hides the card body
     * while the shimmer runs; setCardDetails reverses both.
     */
    private void initializeView() {

        mCardParent = findViewById(R.id.ll_cardview);
        layoutShukran = findViewById(R.id.shukran_acc);
        layoutShukranPay = findViewById(R.id.shukran_payacc);
        viewDetails = findViewById(R.id.viewDetails);
        llParentLayout = findViewById(R.id.ll_cardview_parent_layout);
        clTierBackground = findViewById(R.id.clTierBackground);
        tierStart = findViewById(R.id.tierStart);
        tvTierLevel = findViewById(R.id.tvTierLevel);
        tvCurrentTierValidity = findViewById(R.id.tvCurrentTierValidity);
        tvPurchaseCount = findViewById(R.id.tvPurchaseCount);
        flTierBackground = findViewById(R.id.fl_tier_background);
        recyclerView = findViewById(R.id.recyclerView);
        llcard = findViewById(R.id.llcard);
        layoutShukran.setOnClickListener(this);
        viewDetails.setOnClickListener(this);
        layoutShukranPay.setOnClickListener(this);
        mCardParent.setVisibility(GONE);
        handler.startShimmer();
    }

    private BarcodeViewNew barcodeView;


    /**
     * Fills every card view from one section. The points balance uses English integer formatting
     * with grouping whatever the app language, so 12345 becomes "12,345". The pay block is shown
     * only when getShukranPay() is non-null, and its getType() and getAmount() are read for every
     * such block.
     */
    @SuppressLint("SetTextI18n")
    private void setDataToCard(ShukranPayCardSection sDetails) {
        LinearLayout llShukrnPayBalance = findViewById(R.id.ll_shukran_paybalance);
        TextView tvShukrnBalance = findViewById(R.id.tv_shukranbalance);
        TextView tvShukrnBalanceTxt = findViewById(R.id.tv_shukran_balancetxt);

        TextView tvPayBalance = findViewById(R.id.tv_paybalance_tit);
        TextView tvShukrnPayBalance = findViewById(R.id.tv_shukran_paybalance);
        TextView tvShukrnPayExpire = findViewById(R.id.tv_shukran_expire_txt);
        TextView tvShukranPayTxt = findViewById(R.id.tv_shukran_paytxt);

        TextView tvLearnMoreTxt = findViewById(R.id.tv_learnmore_txt);
        LinearLayout llLearnMoreTxt = findViewById(R.id.ll_learn_more);

        ImageView ivShukranPayLogo = findViewById(R.id.iv_shukran_pay_logo);
        ImageView ivShukranLogo = findViewById(R.id.iv_shukran_logo);
        View viewStepProgress = findViewById(R.id.viewStepProgress);
        TextView tvCbccText = findViewById(R.id.tv_cbcc_text);
        TextView tvViewDetails = findViewById(R.id.tvViewDetails);
        TextView tvCurrency = findViewById(R.id.tv_currency);
        TextView tvShukran = findViewById(R.id.tv_shukran);
        TextView tvCbccPlatinumText = findViewById(R.id.tvCBCCText);
        tvShukrnBalance.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(sDetails.getShukranCard().getBalance()));
        tvShukran.setText(getContext().getResources().getString(R.string.shukrans) + " = ");
        tvShukrnBalanceTxt.setText(sDetails.getShukranCard().getPointsValueText());


        if (sDetails.getShukranPay() != null) {
            layoutShukranPay.setVisibility(VISIBLE);
            // PAY_WALLET shows the wallet balance, logo and expiry line and hides the learn-more
            // link. Any other type shows the title, subtitle and learn-more text and hides the
            // balance, expiry and logo.
            if (sDetails.getShukranPay().getType().equals("PAY_WALLET")) {
                llLearnMoreTxt.setVisibility(GONE);
                tvPayBalance.setText(sDetails.getShukranPay().getSubTitle());

                tvShukranPayTxt.setVisibility(GONE);
                tvShukrnPayExpire.setVisibility(VISIBLE);
                llShukrnPayBalance.setVisibility(VISIBLE);
                // English builds the expiry line as currency, amount, text; other languages put
                // the amount before the currency.
                if (ConfigurationManager.getInstance().getAppLanguage().equals("en")) {
                    tvShukrnPayExpire.setText(sDetails.getShukranPay().getCurrency() + " " + sDetails.getShukranPay().getExpiringAmount() + " " + sDetails.getShukranPay().getExpiringText());
                } else {
                    tvShukrnPayExpire.setText(sDetails.getShukranPay().getExpiringAmount() + " " + sDetails.getShukranPay().getCurrency() + " " + sDetails.getShukranPay().getExpiringText());
                }
                tvCurrency.setText(sDetails.getShukranPay().getCurrency() + " ");
                tvShukrnPayBalance.setText(sDetails.getShukranPay().getAmount().toString());
                GlideApp.with(getContext())
                        .load(sDetails.getShukranPay().getLogo())
                        .into(ivShukranPayLogo);
                ivShukranPayLogo.setVisibility(VISIBLE);


            } else {
                tvPayBalance.setText(sDetails.getShukranPay().getTitle());
                tvShukranPayTxt.setText(sDetails.getShukranPay().getSubTitle());
                tvLearnMoreTxt.setText(sDetails.getShukranPay().getText());
                tvShukranPayTxt.setVisibility(VISIBLE);
                llLearnMoreTxt.setVisibility(VISIBLE);
                tvShukrnPayExpire.setVisibility(GONE);
                llShukrnPayBalance.setVisibility(GONE);
                ivShukranPayLogo.setVisibility(GONE);
            }
            // Runs after either branch. A zero amount rewrites the balance without decimals and
            // makes the expiry line INVISIBLE, which keeps its space, unlike GONE. For 0.0 both
            // paths print "0": DecimalFormat("##") in English, intValue elsewhere.
            if (sDetails.getShukranPay().getAmount().doubleValue() == 0.0) {
                tvCurrency.setText(sDetails.getShukranPay().getCurrency() + " ");
                if (ConfigurationManager.getInstance().getAppLanguage().equals("en")) {
                    tvShukrnPayBalance.setText(new DecimalFormat("##").format(sDetails.getShukranPay().getAmount()));
                } else {
                    tvShukrnPayBalance.setText(sDetails.getShukranPay().getAmount().intValue() + "");
                }
                tvShukrnPayExpire.setVisibility(View.INVISIBLE);
            }
            // The learn-more listener is attached only here, inside the branch where the pay block
            // exists.
            llLearnMoreTxt.setOnClickListener(this);


        } else {
            layoutShukranPay.setVisibility(GONE);
        }


        if (sDetails.getShukranCard().getIsCoBrandMember()) {
            tvCbccText.setVisibility(VISIBLE);

        } else
            tvCbccText.setVisibility(View.GONE);

        GlideApp.with(getContext())
                .load(sDetails.getShukranCard().getLogo())
                .into(ivShukranLogo);

        // Tier colours, label, message and expiry are updated only when a tier status is present;
        // otherwise the views keep their previous values.
        if (sDetails.getShukranCard().getTierStatus() != null) {
            flTierBackground.setBackgroundColor(
                    StatusBarUtil.setTierBackgroundColor(getView(), sDetails.getShukranCard().getTierStatus())
            );


            tvTierLevel.setText(getContext().getResources().getString(StatusBarUtil.getTierStatus(sDetails.getShukranCard().getTierStatus())));
            // Member and Silver use the blackshade1 text colour, while Gold and every other
            // status, Platinum included, use white.
            if (sDetails.getShukranCard().getTierStatus().equalsIgnoreCase("Member")) {
                tvPurchaseCount.setTextColor(getContext().getResources().getColor(R.color.blackshade1));
                tvTierLevel.setTextColor(getContext().getResources().getColor(R.color.blackshade1));
                tvCurrentTierValidity.setTextColor(getContext().getResources().getColor(R.color.blackshade1));
            } else if (sDetails.getShukranCard().getTierStatus().equalsIgnoreCase("Silver")) {
                tvPurchaseCount.setTextColor(getContext().getResources().getColor(R.color.blackshade1));
                tvTierLevel.setTextColor(getContext().getResources().getColor(R.color.blackshade1));
                tvCurrentTierValidity.setTextColor(getContext().getResources().getColor(R.color.blackshade1));
            } else if (sDetails.getShukranCard().getTierStatus().equalsIgnoreCase("Gold")) {
                tvPurchaseCount.setTextColor(getContext().getResources().getColor(R.color.white));
                tvTierLevel.setTextColor(getContext().getResources().getColor(R.color.white));
                tvCurrentTierValidity.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tvPurchaseCount.setTextColor(getContext().getResources().getColor(R.color.white));
                tvTierLevel.setTextColor(getContext().getResources().getColor(R.color.white));
                tvCurrentTierValidity.setTextColor(getContext().getResources().getColor(R.color.white));
            }
            // The tier message is parsed as HTML, so any tags in it render as formatting.
            tvPurchaseCount.setText(Html.fromHtml(sDetails.getShukranCard().getTierMessage()));
            tvCurrentTierValidity.setText(sDetails.getShukranCard().getTierExpiryText());
        }
        // The barcode view is looked up on each fill and receives data only if the inflated layout
        // contains it.
        barcodeView = findViewById(R.id.v_bar_code);
        if (barcodeView != null) {
            barcodeView.setScreenName("Home");
            barcodeView.setData(sDetails.getShukranCard().getBarcode());

        }

        // setTierBackground tolerates null, so it runs even when the tier block above was skipped.
        setTierBackground(sDetails.getShukranCard().getTierStatus());
        // Must come before setRecyclerView in the else branch below, which builds its adapter from
        // this field.
        shukranCard = sDetails.getShukranCard();
        // The Boolean is null-checked before unboxing. CBCC ADCB members see the platinum text
        // instead of the progress list; everyone else gets a freshly built list.
        if (sDetails.getShukranCard().getCBCCADCBmember() != null && sDetails.getShukranCard().getCBCCADCBmember()) {
            recyclerView.setVisibility(View.GONE);
            tvCbccPlatinumText.setVisibility(View.VISIBLE);
            tvCbccPlatinumText.setText(sDetails.getShukranCard().getCbccPlatinumText().toString());
        } else {
            setRecyclerView();
            recyclerView.setVisibility(View.VISIBLE);
            tvCbccPlatinumText.setVisibility(View.GONE);
        }

        // English places the arrow drawable at the right; other languages place the mirrored
        // drawable at the left.
        if (ConfigurationManager.getInstance().getAppLanguage().equals("en")) {
            tvViewDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.black_arrow_right, 0);
        } else {
            tvViewDetails.setCompoundDrawablesWithIntrinsicBounds(R.drawable.black_arrow_right_ar, 0, 0, 0);
        }


    }

    /**
     * Picks a gradient for the four known statuses, ignoring case. Null or any other value leaves
     * the current background untouched.
     */
    private void setTierBackground(String tierStatus) {
        if (tierStatus != null) {
            if (tierStatus.equalsIgnoreCase("Member")) {
                clTierBackground.setBackground(getContext().getDrawable(R.drawable.classic_tier_gradiant_bg));
            } else if (tierStatus.equalsIgnoreCase("Silver")) {
                clTierBackground.setBackground(getContext().getDrawable(R.drawable.silver_tier_gradiant_bg));
            } else if (tierStatus.equalsIgnoreCase("Gold")) {
                clTierBackground.setBackground(getContext().getDrawable(R.drawable.gold_tier_gradiant_bg));
            } else if (tierStatus.equalsIgnoreCase("Platinum")) {
                clTierBackground.setBackground(getContext().getDrawable(R.drawable.platinum_tier_gradiant_bg));
            }
        }
    }

    /**
     * Opens the React Native host with the card's click path as actionPath. Does nothing before
     * data arrives or when there is no path.
     */
    private void openShukranActivity() {
        if (card != null && card.getShukranCard().getClickPath() != null) {

            Bundle bundle = new Bundle();
            bundle.putString("actionPath", card.getShukranCard().getClickPath());
            Intent intent = ReactNativeActivity.createReactActivityIntent(getContext(), "ReactApp",
                    bundle);
            getContext().startActivity(intent);
        }
    }

    /**
     * Opens the pay details screen with the pay click path, guarded against a missing section, pay
     * block or path.
     */
    private void openShukranPayActivity() {
        if (card != null && card.getShukranPay() != null && card.getShukranPay().getClickPath() != null) {

            Intent intent = new Intent(getView().getContext(), ShukranPayDetailsActivity.class);
            intent.putExtra("click_path", card.getShukranPay().getClickPath());
            getContext().startActivity(intent);


        }

    }

    /**
     * Unlike the other open helpers, this has no guard and reads card.getShukranPay() directly.
     * The pay-area click checks card and the pay block first; the learn-more click relies on its
     * listener being set only when a pay block was present.
     */
    private void openShukranPayIntroActivity() {

        Intent intent = new Intent(getContext(), ShukranPayIntroActivity.class);
        intent.putExtra("click_path", card.getShukranPay().getClickPath());
        getContext().startActivity(intent);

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
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    /**
     * Active means currently attached to a window.
     */
    @Override
    public boolean isActive() {
        return isAttachedToWindow();
    }

    /**
     * Only forwards the data to the presenter; the card views are filled in setCardDetails, not
     * here.
     */
    @Override
    public void setComponentData(CommonComponentData commonComponentData) {
        presenter.setSkeletonData(commonComponentData);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Any error, whatever its code or type, removes the component instead of showing an error
     * state.
     */
    @Override
    public void onError(int apiCode, Errors error, int type) {
        ShukranComponentDefaults.removeSelf(this);
    }

    /**
     * Stores the section even when it is null, so an empty response clears card and turns the open
     * helpers into no-ops. With data, it fills the views, registers the receiver, and may
     * broadcast tier upgrade onboarding data (signed-in users who finished onboarding and whose
     * tier change says to show the popup) and the co-brand approval popup. The shimmer ends and
     * the body becomes visible in both cases.
     */
    @Override
    public void setCardDetails(BaseResponseDataModel<ShukranPayCardSection> payCardModel) {
        card = payCardModel.getData();
        if (payCardModel.getData() != null) {
            setDataToCard(payCardModel.getData());
            // The flag stops a later setCardDetails, for example after refresh, from registering
            // the same receiver again; onDetachedFromWindow clears it.
            if (!receiverRegistered) {
                registerReceiver();
                registerReceiverForOldTooltip();
                receiverRegistered = true;
            }
            if (!ConfigurationManager.getInstance().isGuestUser() && card.getShukranCard().getTierChangeDetails() != null && card.getShukranCard().getTierChangeDetails().getShowTierPopup() && ConfigurationManager.getInstance().isOnboardingFlowCompleted()) {
                sendBroadcastForOnboarding(card.getShukranCard());
            }
            if (card.getShukranCard().getCbccCongragulationPopup() != null && card.getShukranCard().getCbccCongragulationPopup().getShowPopup()) {
                sendBroadcastForApprovalPopup(card.getShukranCard());

            }
        }
        mCardParent.setVisibility(VISIBLE);
        handler.endShimmer();
    }

    /**
     * The card area and the view-details link share one path. The pay area picks the intro screen
     * for LEARN_MORE and the details screen for any other type. Analytics for the two card areas
     * fire only when Constants.tierStatusValue is set, while the learn-more tap always logs
     * through sendEvents.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shukran_acc || v.getId() == R.id.viewDetails) {
            if (com.galnoto.shukran.utils.Constants.tierStatusValue != null) {
                AnalyticsUtil.INSTANCE.sendEvents(getContext(), EventParams.getTierEvent(), "click", "shukran card / details");
            }
            openShukranActivity();
        } else if (v.getId() == R.id.shukran_payacc) {
            if (com.galnoto.shukran.utils.Constants.tierStatusValue != null) {
                AnalyticsUtil.INSTANCE.sendEvents(getContext(), EventParams.getTierEvent(), "click", "shukran pay card");
            }
            if (card != null && card.getShukranPay() != null) {
                if (card.getShukranPay().getType().equals("LEARN_MORE")) {
                    openShukranPayIntroActivity();
                } else {
                    openShukranPayActivity();
                }
            }
        } else if (v.getId() == R.id.ll_learn_more) {
            sendEvents("Tapped", "Shukran Pay");
            openShukranPayIntroActivity();
        }
    }

    /**
     * Delegates reloading to the presenter; this method changes no view state itself.
     */
    public void refresh() {
        presenter.refreshCard();
    }

    /**
     * Sets full-width, wrap-height params with the _8dp dimension as start, end, top and bottom
     * margins, and a _4dp corner radius. The inner call passes an argument, so it resolves to the
     * inherited one-argument setLayoutParams rather than recursing into this method.
     */
    private void setLayoutParams() {
        LinearLayout.LayoutParams mlayOutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margins = this.getResources().getDimensionPixelSize(R.dimen._8dp);
        mlayOutParams.setMarginStart(margins);
        mlayOutParams.setMarginEnd(margins);

        mlayOutParams.bottomMargin = this.getResources().getDimensionPixelSize(R.dimen._8dp);
        mlayOutParams.topMargin = this.getResources().getDimensionPixelSize(R.dimen._8dp);
        CardDetailsWithShukranViewCardNew.this.setLayoutParams(mlayOutParams);
        CardDetailsWithShukranViewCardNew.this.setRadius(getResources().getDimensionPixelSize(R.dimen._4dp));
    }


    /**
     * Only the shimmer state maps to a layout; every other state returns 0.
     */
    @Override
    public int getViewStateLayout(int viewState) {
        // view state 1 is the loading state
        switch (viewState) {
            case ViewStatesComponent.STATE_SHIMMER:
                return R.layout.shimmer_my_card_component;
        }
        return 0;
    }

    @Override
    public void onViewRendered(@NonNull View view, int viewState) {
        StateLayoutHelper.notifyViewRendered(this, view, viewState);
    }


    public CardDetailsWithShukranViewCardNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public CardDetailsWithShukranViewCardNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }


    /**
     * Casts the context to Activity, so this view must be created with an Activity context. The
     * overlay spotlights llcard with a rounded rectangle and ignores touches, so only the tooltip
     * buttons, which call hide, close it. Each call replaces mFancyShowCaseView.
     */
    private void showOverlayLayout() {

        mFancyShowCaseView = new FancyShowCaseView.Builder((Activity) getContext()).focusOn(llcard)
                .closeOnTouch(false).disableFocusAnimation().focusShape(FocusShape.ROUNDED_RECTANGLE).build();
        mFancyShowCaseView.show();
    }


    /**
     * Handles both registered actions. The upgrade-back action shows the tier tooltip only if the
     * loaded card still says to show the tier popup; the recommended-offer action always shows the
     * older tooltip. It reads card, which was non-null when setCardDetails first registered the
     * receiver.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("filter_upgrade_onboarding_tooltip_back")) {
                if (card.getShukranCard() != null && card.getShukranCard().getTierChangeDetails() != null && card.getShukranCard().getTierChangeDetails().getShowTierPopup()) {
                    displayTooltip();
                }
            } else if (intent.getAction().equals("filter_recommended_offer_tooltip")) {
                displayTooltipOldView();
            }
        }
    };

    /**
     * True from registration in setCardDetails until unregistration on detach.
     */
    private boolean receiverRegistered;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            // One unregisterReceiver call removes this receiver for both filters it was registered
            // with.
            getContext().unregisterReceiver(myReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Registers myReceiver for the upgrade-back action. On API 26 and above it uses the flags
     * overload with RECEIVER_NOT_EXPORTED; older versions use the plain overload.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("filter_upgrade_onboarding_tooltip_back");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(myReceiver, intentFilter);
        }
    }

    /**
     * Records the onboarding tooltip as viewed before the null check, so the flag is set even when
     * nothing is shown. Shows a white balloon below llcard, then the spotlight overlay, and fills
     * in the tier message only when a tier status exists.
     */
    public void displayTooltip() {
        ConfigurationManager.getInstance().setOnboardingTooltipViewed(true);
        if (viewDetails == null) {
            return;
        }

        final Balloon balloon = new Balloon.Builder(getContext())
                .setArrowSize(13)
                .setLayout(R.layout.tooltip_layout)
                .setWidth(500)
                .setMarginTop(0)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setDismissWhenTouchOutside(false)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setMarginLeft(16)
                .setMarginRight(16)
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
                .build();
        balloon.showAlignBottom(llcard);
        AppCompatImageView cancelBtn = (balloon.getContentView()).findViewById(R.id.cancelBtn);

        nextBtnLayout = (balloon.getContentView()).findViewById(R.id.nextBtnLayout);
        TextView tvTierLevel = (balloon.getContentView()).findViewById(R.id.tvTierLevel);
        ImageView ivCelebrate = (balloon.getContentView()).findViewById(R.id.ivCelebrate);
        showOverlayLayout();
        if (card.getShukranCard().getTierStatus() != null) {
            tvTierLevel.setText(getContext().getResources().getString(getTooltipMessage(card.getShukranCard().getTierStatus())));
        }
        // Next passes the tier level on by broadcasting filter_upgrade_onboarding_tooltip inside
        // this app's package, then closes both balloon and overlay; cancel only closes them.
        nextBtnLayout.setOnClickListener(v -> {
            Intent i = new Intent("filter_upgrade_onboarding_tooltip");
            i.putExtra("tierLevel", card.getShukranCard().getTierStatus());
            i.setPackage(getContext().getPackageName());
            getContext().sendBroadcast(i);
            balloon.dismiss();
            mFancyShowCaseView.hide();
        });
        cancelBtn.setOnClickListener(v -> {
            balloon.dismiss();
            mFancyShowCaseView.hide();
        });
        // Mirrors the celebration image's alignment for right-to-left locales.
        if (LocaleHelper.isRtl(getContext())) {
            ivCelebrate.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            ivCelebrate.setScaleType(ImageView.ScaleType.FIT_END);
        }
    }

    /**
     * Follows the same flow as displayTooltip with the older layout and fixed title and subtitle
     * strings. Here the overlay is shown before the balloon, and the next button broadcasts
     * filter_card_details_tooltip with no extras.
     */
    public void displayTooltipOldView() {
        ConfigurationManager.getInstance().setOnboardingTooltipViewed(true);
        if (viewDetails == null) {
            return;
        }
        showOverlayLayout();
        final Balloon balloon = new Balloon.Builder(getContext())
                .setArrowSize(13)
                .setLayout(R.layout.tooltip_layout_old_view)
                .setMarginTop(0)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setDismissWhenTouchOutside(false)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
                .build();
        balloon.showAlignBottom(llcard);
        AppCompatImageView cancelBtn = (balloon.getContentView()).findViewById(R.id.cancelBtn);

        CardView nextBtnLayout = (balloon.getContentView()).findViewById(R.id.nextBtnLayout);
        TextView tvDialogTitle = (balloon.getContentView()).findViewById(R.id.dialogTitle);
        TextView tvDialogSubTitle = (balloon.getContentView()).findViewById(R.id.dialogSubTitle);
        tvDialogTitle.setText(R.string.shop_earn_level_up);
        tvDialogSubTitle.setText(R.string.know_more_tier_benefits);
        nextBtnLayout.setOnClickListener(v -> {
            Intent i = new Intent("filter_card_details_tooltip");
            i.setPackage(getContext().getPackageName());
            getContext().sendBroadcast(i);
            balloon.dismiss();
            mFancyShowCaseView.hide();
        });
        cancelBtn.setOnClickListener(v -> {
            balloon.dismiss();
            mFancyShowCaseView.hide();
        });
    }

    /**
     * Action of the co-brand approval popup broadcast.
     */
    private static final String cbccApprovedBenefits = "cbcc_approval_onboarding";

    /**
     * Copies every field of the popup block into extras and broadcasts them within this app's
     * package; setCardDetails sends this only when getShowPopup() is true.
     */
    private void sendBroadcastForApprovalPopup(ShukranCard shukranCard) {
        Intent approvedPopupIntent = new Intent(cbccApprovedBenefits);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_popup", shukranCard.getCbccCongragulationPopup().getShowPopup());
        bundle.putString("heading_text", shukranCard.getCbccCongragulationPopup().getHeadingText());
        bundle.putString("sub_text", shukranCard.getCbccCongragulationPopup().getSubText());
        bundle.putString("button_text", shukranCard.getCbccCongragulationPopup().getButtonText());
        bundle.putString("explore_text", shukranCard.getCbccCongragulationPopup().getExploreText());
        bundle.putString("thanku_text", shukranCard.getCbccCongragulationPopup().getThankuText());
        bundle.putString("button_action", shukranCard.getCbccCongragulationPopup().getButtonAction());
        bundle.putParcelableArrayList("benefits", shukranCard.getCbccCongragulationPopup().getBenefits());

        approvedPopupIntent.putExtras(bundle);
        approvedPopupIntent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(approvedPopupIntent);
    }

    private static final String onboardingCall = "onboarding_broadcast_for_upgrade";

    /**
     * Sends the tier benefit figures, tier status and tier activity as string extras, with keys
     * named after the getters. It reads tier benefits without a check, while setCardDetails checks
     * only that tier change details exist.
     */
    private void sendBroadcastForOnboarding(ShukranCard shukranCard) {
        Intent i = new Intent(onboardingCall);
        Bundle bundle = new Bundle();
        bundle.putString("getCurrencyAmount", shukranCard.getTierChangeDetails().getTierBenefits().getCurrencyAmount());
        bundle.putString("getCurrencyCode", shukranCard.getTierChangeDetails().getTierBenefits().getCurrencyCode());
        bundle.putString("getShukranCount", shukranCard.getTierChangeDetails().getTierBenefits().getShukranCount());
        bundle.putString("getOffersCount", shukranCard.getTierChangeDetails().getTierBenefits().getOffersCount());
        bundle.putString("getTierStatus", shukranCard.getTierStatus());
        bundle.putString("getTierActivity", shukranCard.getTierChangeDetails().getTierActivity());
        i.putExtras(bundle);
        i.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(i);
    }

    /**
     * Adds the recommended-offer action to the same myReceiver through a second registration, so
     * both actions reach one onReceive.
     */
    private void registerReceiverForOldTooltip() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("filter_recommended_offer_tooltip");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(myReceiver, intentFilter);
        }
    }
    /**
     * Splits on single spaces and rebuilds the text, wrapping each word equal to subString
     * (ignoring case) in bold tags, upper-cased. Example: ("make 2 more buys", "more") gives "make
     * 2 <b>MORE</b> buys". A matching word always gets a space before it, so a match at the start
     * yields a leading space: ("more left", "more") gives " <b>MORE</b> left". Runs of inner
     * spaces survive as empty words, but split drops trailing spaces.
     */
    public String getPurchaseCountString(String purchaseCount, String subString) {
        String[] array = purchaseCount.toString().split(" ");
        StringBuilder converted = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (array[i].equalsIgnoreCase(subString)) {
                converted.append(" ");
                converted.append("<b>");
                for (int j = 0; j < array[i].length(); j++) {
                    converted.append(Character.toUpperCase(array[i].charAt(j)));
                }
                converted.append("</b>");
            } else {
                if (i != 0) {
                    converted.append(" ");
                }
                converted.append(array[i]);
            }
        }
        return converted.toString();
    }

    /**
     * Logs under the Home category, unlike the card taps, which use the tier event name.
     */
    private void sendEvents(String action,String label) {
        AnalyticsUtil.INSTANCE.sendEvents(getContext(), "Home", action, label);
    }
}
