/*
 * Shows a Shukran Pay card balance as a self-contained widget. Each constructor runs setupView,
 * which inflates the card layout, creates the state handler, hides the card body behind a shimmer
 * and then creates the presenter. Component data goes from setComponentData to the presenter.
 * setCardDetails is the View callback that fills the texts and images, reveals the body and ends
 * the shimmer. Any error from onError removes the widget, and tapping the info icon opens a
 * short-lived tooltip.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnoto.shukran.GlideApp;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardDetailModel;
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler;
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider;
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranPayCardDetailContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.ShukranPayCardDetailPresenter;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.skydoves.balloon.Balloon;

import java.text.DecimalFormat;

import androidx.core.content.ContextCompat;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.BalloonAnimation;

public class ShukranPayDetailsViewCard extends ConstraintLayout implements ShukranComponentContract<CommonComponentData>, ShukranPayCardDetailContract.View, StateLayoutProvider {
    /**
     * Container of the real card content, kept GONE while the shimmer placeholder is showing.
     */
    private LinearLayout mCardParent;
    /**
     * Swaps the shimmer layout in and out and is built with this view as both host and layout
     * provider.
     */
    private ComponentViewStateHandler handler;
    private ShukranPayCardDetailContract.Presenter presenter;

    public ShukranPayDetailsViewCard(Context context) {
        super(context);
        setupView(context);
    }

    public ShukranPayDetailsViewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public ShukranPayDetailsViewCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }


    /**
     * Needs the layout already inflated and handler already created, because it looks up
     * layout_parent and starts the shimmer.
     */
    private void initializeView() {

        mCardParent = findViewById(R.id.layout_parent);
        mCardParent.setVisibility(GONE);
        handler.startShimmer();

    }

    /**
     * Layout depends on the app language: for "en" the currency comes before the amount, otherwise
     * after it.
     */
    @SuppressLint("SetTextI18n")
    private void setDataToCard(ShukranPayCardDetailModel detailModel) {
        TextView tvCardDetailBalanceLabel = findViewById(R.id.text_card_detail_balance_label);
        TextView tvCardDetailPoints = findViewById(R.id.text_card_detail_points);
        TextView tvExpiresAmt = findViewById(R.id.text_expires_amt);
        ImageView ivShukranPayLogo = findViewById(R.id.ivShukranPayLogo);
        ImageView ivInfo = findViewById(R.id.ivInfo);
        TextView tv_balance_cond = findViewById(R.id.tv_balance_cond);
        // A zero balance is printed with no fraction digits: "##" in English, intValue otherwise.
        // A nonzero amount is printed through its own string form, so 12.5 shows as "12.5" placed
        // next to the currency.
        if (detailModel.getAmount().floatValue()==0){
            if(ConfigurationManager.getInstance().getAppLanguage().equals("en"))
            {
                tvCardDetailPoints.setText(detailModel.getCurrency()+" "+new DecimalFormat("##").format(detailModel.getAmount()));
            }
            else {
                tvCardDetailPoints.setText(detailModel.getAmount().intValue()+" "+detailModel.getCurrency());
            }
        }else {
        if(ConfigurationManager.getInstance().getAppLanguage().equals("en")) {
            tvCardDetailPoints.setText(detailModel.getCurrency()+" "+detailModel.getAmount());
        } else {
            tvCardDetailPoints.setText(detailModel.getAmount()+" "+detailModel.getCurrency());
        }
        }
        tvCardDetailBalanceLabel.setText(detailModel.getText());
        if(ConfigurationManager.getInstance().getAppLanguage().equals("en")) {
            // Expiry line follows the same order rule, e.g. currency, amount, then the expiring
            // text in English, or amount, currency, text otherwise.
            tvExpiresAmt.setText(detailModel.getCurrency()+" "+detailModel.getExpiringAmount()+" "+detailModel.getExpiringText());
        } else {
            tvExpiresAmt.setText(detailModel.getExpiringAmount()+" "+detailModel.getCurrency()+" "+detailModel.getExpiringText());
        }
        tv_balance_cond.setText(detailModel.getSelectedCountryBalanceText());
        // Glide loads the logo and info icon from the model's values into the two image views.
        GlideApp.with(getContext()).load(detailModel.getLogo()).into(ivShukranPayLogo);
        GlideApp.with(getContext()).load(detailModel.getInfoIcon()).into(ivInfo);
        // INVISIBLE keeps the expiry line's space in the layout. The country-balance text and icon
        // below use GONE and collapse their space.
        if (detailModel.getShowExpiryBalance()) {
            tvExpiresAmt.setVisibility(VISIBLE);
        }
        else{
            tvExpiresAmt.setVisibility(INVISIBLE);
        }
        if (detailModel.getSelectedCountryBalanceShow()) {
            tv_balance_cond.setVisibility(VISIBLE);
            ivInfo.setVisibility(VISIBLE);
        } else {
            tv_balance_cond.setVisibility(GONE);
            ivInfo.setVisibility(GONE);
        }
        // Each bind replaces the listener, so a tap always shows the info text of the most
        // recently bound model.
        ivInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                displayTooltip(ivInfo,detailModel.getSelectedCountryBalanceInfo());
            }
        });
    }
    /**
     * With a null anchor nothing is shown.
     */
    private void displayTooltip(View anchor,String msg) {
        if (anchor!=null) {
            // The custom layout replaces the default balloon content, so the text has to be set on
            // its tooltip_text view instead of through the builder.
            Balloon balloon = new Balloon.Builder(getContext())
                    .setArrowSize(10)
                    .setLayout(R.layout.layout_custom_tooltip_textview)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setArrowPosition(0.5f)
                    .setCornerRadius(15f)
                    .setElevation(4f)
                    .setPadding(5)
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .build();
            // Schedules the balloon to close by itself 3000 ms (3 seconds) after being shown.
            balloon.dismissWithDelay(3000L);
            TextView textField = balloon.getContentView().findViewById(R.id.tooltip_text);
            textField.setText(msg);
            // Opens below the anchor, shifted 15 px on each axis.
            balloon.showAsDropDown(anchor, 15, 15);
        }
    }
    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Only the shimmer state has a placeholder layout. Every other state returns 0.
     */
    @Override
    public int getViewStateLayout(int viewState) {
        switch (viewState) {
            case ViewStatesComponent.STATE_SHIMMER:
                return R.layout.shimmer_card_detail;

            default:
                return 0;

        }
    }

    /**
     * The widget counts as active only while attached to a window.
     */
    @Override
    public boolean isActive() {
        return isAttachedToWindow();
    }

    /**
     * Any error, whatever its action type or status code, removes the widget instead of showing an
     * error state.
     */
    @Override
    public void onError(int actionType, Errors error, int statusCode) {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public void onViewRendered(View view, int componentPosition) {
        StateLayoutHelper.notifyViewRendered(ShukranPayDetailsViewCard.this, view, componentPosition);
    }

    /**
     * Delegates reloading to the presenter, which was created in setupView.
     */
    public void refresh() {
        presenter.refreshCard();
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }



    /**
     * A null response or null data leaves the fields as they were inflated. The body is still
     * revealed and the shimmer still ended, so the widget never stays stuck loading.
     */
    @Override
    public void setCardDetails(BaseResponseDataModel<ShukranPayCardDetailModel> cardDetailList) {
        if (cardDetailList != null && cardDetailList.getData() != null) {
            ShukranPayCardDetailModel detail = cardDetailList.getData();
            if (detail != null) {
                setDataToCard(detail);

            }
        }
        mCardParent.setVisibility(VISIBLE);
        /* turn-off shimmer */
        handler.endShimmer();
    }

    /**
     * The component data is handed to the presenter as skeleton data and is not shown directly.
     */
    @Override
    public void setComponentData(CommonComponentData data) {
        presenter.setSkeletonData(data);
    }
    @Override
    public void setScreenName(String screenNameContext) {
        ShukranComponentDefaults.setScreenName(this, screenNameContext);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this, callBack);
    }

    /**
     * Order matters: inflate before initializeView looks up views, create the handler before the
     * shimmer starts, and create the presenter last.
     */
    protected void setupView(Context context) {
        inflate(context, R.layout.shuk_pay_card_view, this);
        handler = new ComponentViewStateHandler(this, this);
        initializeView();
        presenter = new ShukranPayCardDetailPresenter(this);
    }


}
