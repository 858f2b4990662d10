/*
 * Home-screen card that shows two accounts side by side: the loyalty card account and an optional
 * pay wallet account. It starts behind a shimmer, passes component data to its presenter, and is
 * filled when the presenter calls setCardDetails. refresh asks the presenter to fetch again. The
 * last section received is kept in the card field, which the click handler reads to choose the
 * screen to open. The pay block has two modes chosen by the server type: a wallet with a balance
 * and an expiring amount, or a learn-more prompt.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnoto.shukran.GlideApp;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardSection;
import com.galnoto.shukran.modules.accounts.activity.ShukranPayIntroActivity;
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler;
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper;
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranPayCardContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.ShukranPayCardPresenter;
import com.galnoto.shukran.modules.shukran.activity.ShukranDetailsActivity;
import com.galnoto.shukran.modules.shukranpay.shukran.activity.ShukranPayDetailsActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CardDetailsWithShukranViewCard extends CardView implements ShukranComponentContract<CommonComponentData>, ShukranPayCardContract.View, StateLayoutProvider, View.OnClickListener {

    /**
     * Created last in setupView, after the views are looked up and the shimmer is started.
     */
    private ShukranPayCardContract.Presenter presenter;
    private ComponentViewStateHandler handler;
    private LinearLayout mCardParent;
    /**
     * Loyalty account block. Tapping it opens the details screen when a click path is present.
     */
    private ConstraintLayout layoutShukran;
    /**
     * Pay account block, hidden when the section has no pay data.
     */
    private ConstraintLayout layoutShukranPay;
    /**
     * The last section passed to setCardDetails, possibly null. The click handlers read it after
     * rendering.
     */
    private ShukranPayCardSection card;

    public CardDetailsWithShukranViewCard(Context context) {
        super(context);
        setupView(context);
    }

    public CardDetailsWithShukranViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public CardDetailsWithShukranViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * The layout is inflated first because initializeView looks up its children. setLayoutParams
     * runs here so the card already has its margins and corner radius. The handler must exist
     * before initializeView starts the shimmer.
     */
    protected void setupView(Context context) {
        inflate(context, R.layout.shukranpay_card_view, this);
        setLayoutParams();
        handler = new ComponentViewStateHandler(this, this);
        initializeView();
        presenter = new ShukranPayCardPresenter(this);
    }

    private void initializeView() {
        mCardParent = findViewById(R.id.ll_cardview);
        layoutShukran = findViewById(R.id.shukran_acc);
        layoutShukranPay = findViewById(R.id.shukran_payacc);

        // Both blocks go to onClick, which tells them apart by view id.
        layoutShukran.setOnClickListener(this::onClick);
        layoutShukranPay.setOnClickListener(this::onClick);

        mCardParent.setVisibility(GONE);
        handler.startShimmer();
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
    public void setCardDetails(BaseResponseDataModel<ShukranPayCardSection> cardDetailsBaseResponseDataModel) {
        // Stored before the null check, so a later click sees exactly what was last received, null
        // included.
        card = cardDetailsBaseResponseDataModel.getData();
        if (cardDetailsBaseResponseDataModel.getData() != null) {
            setDataToCard(cardDetailsBaseResponseDataModel.getData());
        }
        // Shown and the shimmer ended even when data is null, which leaves the layout defaults in
        // place.
        mCardParent.setVisibility(VISIBLE);
        handler.endShimmer();
    }

    @SuppressLint("SetTextI18n")
    private void setDataToCard(ShukranPayCardSection data) {


        TextView tvYourAcc = findViewById(R.id.tv_your_acc);
        TextView tvBalanceTitle = findViewById(R.id.tv_balance_tit);
        TextView tvShukranBalance = findViewById(R.id.tv_shukranbalance);
        TextView tvShukranBalanceText = findViewById(R.id.tv_shukran_balancetxt);
        TextView tvBalanceSubTitle = findViewById(R.id.tv_paybalance_tit);
        TextView tvShukranBalance1 = findViewById(R.id.tv_shukran_paybalance);
        LinearLayout paybalance = findViewById(R.id.ll_shukran_paybalance);
        TextView tvExpireSoon = findViewById(R.id.tv_shukran_expire_txt);
        TextView tvShukranBalanceText1 = findViewById(R.id.tv_shukran_paytxt);
        TextView tvLearnMoreText = findViewById(R.id.tv_learnmore_txt);
        LinearLayout linearLayoutLearnMoreView = findViewById(R.id.ll_learn_more);
        ImageView ivShukranPaylogo = findViewById(R.id.iv_shukran_pay_logo);
        ImageView ivShukranlogo = findViewById(R.id.iv_shukran_logo);
        TextView tvCbccText = findViewById(R.id.tv_cbcc_text);


        // The loyalty-card part is used unconditionally here, and again below for the co-brand
        // flag and the logo.
        tvYourAcc.setText(data.getShukranCard().getTitle());
        tvBalanceTitle.setText(data.getShukranCard().getValue());
        // English digit grouping, e.g. 12345 shows as 12,345.
        tvShukranBalance.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(data.getShukranCard().getBalance()));
        tvShukranBalanceText.setText(data.getShukranCard().getPointsValueText());

        if (data.getShukranPay() != null) {
            layoutShukranPay.setVisibility(VISIBLE);
            // PAY_WALLET shows the balance row, the expiring-soon line and the pay logo, and hides
            // the learn-more row. Any other type shows the title, subtitle and learn-more text
            // instead, and hides the balance row, the expiring line and the logo.
            if (data.getShukranPay().getType().equals("PAY_WALLET")) {
                linearLayoutLearnMoreView.setVisibility(GONE);
                tvBalanceSubTitle.setText(data.getShukranPay().getSubTitle());
                tvShukranBalanceText1.setVisibility(GONE);
                tvExpireSoon.setVisibility(VISIBLE);
                paybalance.setVisibility(VISIBLE);
                // The currency goes before the amount when the app language is "en" and after it
                // otherwise. With currency C, English shows "C <amount>" and other languages show
                // "<amount> C". The expiring line follows the same order and ends with the
                // expiring text.
                if (ConfigurationManager.getInstance().getAppLanguage().equals("en")) {
                    tvShukranBalance1.setText(data.getShukranPay().getCurrency() + " " + data.getShukranPay().getAmount().toString());
                    tvExpireSoon.setText(data.getShukranPay().getCurrency() + " " + data.getShukranPay().getExpiringAmount()+ " "+data.getShukranPay().getExpiringText());
                } else {
                    tvShukranBalance1.setText(data.getShukranPay().getAmount().toString() + " " + data.getShukranPay().getCurrency());
                    tvExpireSoon.setText(data.getShukranPay().getExpiringAmount() + " " + data.getShukranPay().getCurrency()+" " + data.getShukranPay().getExpiringText());
                }
                GlideApp.with(getContext())
                        .load(data.getShukranPay().getLogo())
                        .into(ivShukranPaylogo);
                ivShukranPaylogo.setVisibility(VISIBLE);
            } else {
                tvBalanceSubTitle.setText(data.getShukranPay().getTitle());
                tvShukranBalanceText1.setText(data.getShukranPay().getSubTitle());
                tvLearnMoreText.setText(data.getShukranPay().getText());
                tvShukranBalanceText1.setVisibility(VISIBLE);
                linearLayoutLearnMoreView.setVisibility(VISIBLE);
                tvExpireSoon.setVisibility(GONE);
                paybalance.setVisibility(GONE);
                ivShukranPaylogo.setVisibility(GONE);
            }

            // Applies after either branch. A zero amount rewrites the balance with no fraction
            // digits, using DecimalFormat "##" or intValue, e.g. "C 0" in English. It also hides
            // the expiring line with INVISIBLE, so the line still keeps its space.
            if (data.getShukranPay().getAmount().doubleValue() == 0) {
                if (ConfigurationManager.getInstance().getAppLanguage().equals("en")) {
                    tvShukranBalance1.setText(data.getShukranPay().getCurrency() + " " + new DecimalFormat("##").format(data.getShukranPay().getAmount()));
                } else {
                    tvShukranBalance1.setText(data.getShukranPay().getAmount().intValue() + " " + data.getShukranPay().getCurrency());

                }
                tvExpireSoon.setVisibility(INVISIBLE);
            }
            // The learn-more listener is attached only when pay data exists.
            linearLayoutLearnMoreView.setOnClickListener(this::onClick);
        } else {
            layoutShukranPay.setVisibility(GONE);
        }

        // The co-brand note is shown only for co-brand members.
        if (data.getShukranCard().getIsCoBrandMember()) {
            tvCbccText.setVisibility(VISIBLE);
        } else {
            tvCbccText.setVisibility(GONE);
        }
        // The loyalty logo is loaded with Glide into its image view on every render.
        GlideApp.with(getContext())
                .load(data.getShukranCard().getLogo())
                .into(ivShukranlogo);
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Only the shimmer state has a placeholder layout; every other state gets 0.
        return viewState == ViewStatesComponent.STATE_SHIMMER
                ? R.layout.shimmer_my_card_component : 0;
    }

    /**
     * Starts a new fetch; the result arrives again through setCardDetails.
     */
    public void refresh() {
        presenter.refreshCard();
    }

    @Override
    public void onClick(View v) {
        // The loyalty block opens the details screen. The pay block logs a Home event, then opens
        // the intro screen for type LEARN_MORE and the pay details screen otherwise. The
        // learn-more row logs the same event and always opens the intro screen.
        if (v.getId() == R.id.shukran_acc) {
            openShukranActivity();
        } else if (v.getId() == R.id.shukran_payacc) {
            sendEvents("Tapped", "Shukran Pay");
            if (card.getShukranPay().getType().equals("LEARN_MORE")) {
                openShukranPayIntroActivity();
            } else {
                openShukranPayActivity();
            }
        } else if (v.getId() == R.id.ll_learn_more) {
            sendEvents("Tapped", "Shukran Pay");
            openShukranPayIntroActivity();
        }
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public boolean isActive() {
        return isAttachedToWindow();
    }

    @Override
    public void onError(int errorCode, Errors errors, int errorType) {
        // Errors are not passed to the shared defaults here; the view only removes itself.
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public void onViewRendered(View view, int viewState) {
        StateLayoutHelper.onViewRendered(this, view, viewState);
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this, callBack);
    }

    /*** Open Shukran Screen */
    private void openShukranActivity() {
        // Nothing opens when no section has arrived or the loyalty card has no click path.
        if (card != null) {
            if (card.getShukranCard().getClickPath() != null) {
                Intent intent = new Intent(getView().getContext(), ShukranDetailsActivity.class);
                intent.putExtra("click_path", card.getShukranCard().getClickPath());
                getContext().startActivity(intent);
            }
        }
    }

    /*** Open ShukranPay Screen */
    private void openShukranPayActivity() {
        if (card != null) {
            // Needs both pay data and its click path. The path is forwarded as the click_path
            // extra.
            if (card.getShukranPay() != null && card.getShukranPay().getClickPath() != null) {
                Intent intent = new Intent(getView().getContext(), ShukranPayDetailsActivity.class);
                intent.putExtra("click_path", card.getShukranPay().getClickPath());
                getContext().startActivity(intent);
            }
        }
    }

    /*** Open ShukranPay Intro Screen */
    private void openShukranPayIntroActivity() {
        // The intro screen also receives the pay click path as click_path.
        Intent intent = new Intent(getContext(), ShukranPayIntroActivity.class);
        intent.putExtra("click_path", card.getShukranPay().getClickPath());
        getContext().startActivity(intent);
    }

    /**
     * Private no-argument overload. It builds LinearLayout params and hands them to the inherited
     * setLayoutParams(params): full width, wrapped height, an 8dp margin on all four sides and a
     * 4dp corner radius.
     */
    private void setLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin8dp = getResources().getDimensionPixelSize(R.dimen._8dp);
        layoutParams.setMarginStart(margin8dp);
        layoutParams.setMarginEnd(margin8dp);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen._8dp);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen._8dp);
        setLayoutParams(layoutParams);
        setRadius(getResources().getDimensionPixelSize(R.dimen._4dp));
    }

    /*** Sends a Home screen analytics event */
    private void sendEvents(String action, String label) {
        // Every event sent from here is filed under the Home category.
        AnalyticsUtil.INSTANCE.sendEvents(getContext(), "Home", action,
                label);
    }
}
