/*
 * Shows the member's loyalty card on the home screen. The card section starts hidden behind a
 * shimmer, and setComponentData hands the component data to the presenter. The presenter answers
 * through setCardDetails, which fills the card face and the progress block, reveals the section
 * and ends the shimmer. Filling the card also sends the card number to the analytics,
 * event-tracking and push utilities. Errors go to the shared component defaults, and the view then
 * removes itself.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.Card;
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.CardDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.MessageItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.accounts.activity.ShukranGoldActivity;
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler;
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper;
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider;
import com.galnoto.shukran.modules.commons.widgets.contract.CardDetailsContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel;
import com.galnoto.shukran.modules.commons.widgets.presenter.CardDetailsPresenter;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;
import com.galnoto.shukran.utils.push.MoEngageUtils;
import com.galnoto.shukran.utils.push.PushIOUtils;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import java.text.NumberFormat;
import java.util.Locale;

public class CardDetailsViewHome extends FrameLayout implements ShukranComponentContract<CommonComponentData>,
        CardDetailsContract.View, StateLayoutProvider {

    /**
     * Created in setupView and given this view, so it can call setCardDetails or onError back.
     */
    private CardDetailsContract.Presenter presenter;
    /**
     * Shows and ends the shimmer placeholder. It is given this view both as the host and as the
     * StateLayoutProvider that supplies the placeholder layout.
     */
    private ComponentViewStateHandler handler;
    /**
     * Wraps the real card content and stays GONE until setCardDetails runs, so only the shimmer
     * shows while loading.
     */
    private LinearLayout mCardParent;

    public CardDetailsViewHome(Context context) {
        super(context);
        setupView(context);
    }

    public CardDetailsViewHome(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public CardDetailsViewHome(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * All constructors come here. The layout is inflated first because the handler and
     * initializeView look up its children. The handler must exist before initializeView, which
     * starts the shimmer.
     */
    protected void setupView(Context context) {
        inflate(context, R.layout.component_card_home, this);
        handler = new ComponentViewStateHandler(this, this);
        presenter = new CardDetailsPresenter(this);
        initializeView();
    }

    private void initializeView() {
        mCardParent = findViewById(R.id.ll_cardview);
        mCardParent.setVisibility(GONE);
        TextView tvShukranBalanceLabel = findViewById(R.id.text_card_detail_balance_label);
        tvShukranBalanceLabel.setText(StringsRepository.getString(R.string.your_shukran_balance, getContext()));
        handler.startShimmer();
    }

    @Override
    public void setComponentData(CommonComponentData data) {
        // Nothing is drawn here; the result arrives later through setCardDetails or onError.
        presenter.setSkeletonData(data);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setCardDetails(BaseResponseDataModel<CardDetails> cardDetailsBaseResponseDataModel) {
        // The card and the progress are both required. If the response, its data, the card or the
        // progress is null, nothing is filled, but the section is still made visible below and
        // keeps its layout defaults.
        if (cardDetailsBaseResponseDataModel != null && cardDetailsBaseResponseDataModel.getData() != null) {
            Card card = cardDetailsBaseResponseDataModel.getData().getCard();
            if (card != null) {
                ProgressDataModel progressDataModel = cardDetailsBaseResponseDataModel.getData().getProgress();
                if (progressDataModel != null) {
                    setDataToCard(card);
                    setDataToCardProgress(progressDataModel, card.getTierType());
                }
            }
        }
        // Runs on every path, so the placeholder is always removed once any response arrives.
        mCardParent.setVisibility(VISIBLE);
        handler.endShimmer();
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
        // True only while the view is attached to a window.
        return isAttachedToWindow();
    }

    @Override
    public void onError(int errorCode, Errors errors, int errorType) {
        // The shared defaults handle the error first, then the view takes itself out.
        ShukranComponentDefaults.onError(this, errorCode, errors, errorType);
        removeSelf();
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

    private void setDataToCard(Card card) {
        TextView tvShukranPoints = findViewById(R.id.text_card_detail_points);
        TextView tvShukranCardNumber = findViewById(R.id.text_card_detail_card_no);
        TextView tvShukranValue = findViewById(R.id.text_shukran_value);
        // Integer grouping is fixed to English digits whatever the app language, e.g. a balance of
        // 12345 shows as 12,345.
        tvShukranPoints.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(card.getBalance()));
        // Colons become spaces for display, e.g. 1234:5678 becomes 1234 5678. Analytics and the
        // event tracker get this spaced form, while the two push utilities below get the raw
        // number with colons.
        String cardNumber = card.getNumber().replace(":", " ");
        tvShukranCardNumber.setText(cardNumber);
        AnalyticsUtil.INSTANCE.setMembership(getContext(), cardNumber);
        EventTracker.INSTANCE.sendMembershipId(getView().getContext(), cardNumber);
        PushIOUtils.getInstance().updateMergeKey(getContext(), card.getNumber());
        MoEngageUtils.Companion.getInstance().updateMergeKey(getContext(),card.getNumber());
        Context context = getContext();
        Drawable goldDrawable = ContextCompat.getDrawable(context, R.drawable.gold_card_background);
        // If the points text is null or empty, the value line keeps its layout visibility.
        if (!TextUtils.isEmpty(card.getPointsTextValue())) {
            tvShukranValue.setVisibility(View.VISIBLE);
            tvShukranValue.setText(StringsRepository.getString(R.string.shukran_value, getContext(), card.getPointsTextValue()));
        }

        /*
         * Card background follows the tier
         * tierType 1: Gold
         * any other tier: Silver
         * **/
        Drawable cardBackGround;
        if (card.getTierType() == 1) {
            cardBackGround = goldDrawable;
        } else {
            cardBackGround = ContextCompat.getDrawable(context, R.drawable.silver_card_background);
        }

        findViewById(R.id.cl_card_parent).setBackground(cardBackGround);

        // One row per message title, inflated with the container for its layout params and then
        // attached with addView. Rows are added to whatever the container already holds.
        LinearLayout container = findViewById(R.id.container_dynamic_data);
        if (card.messages != null && !card.messages.isEmpty()) {
            for (MessageItem messageItem : card.messages) {
                TextView tvRow = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.card_dynamic_row, container, false);
                tvRow.setText(messageItem.getTitle());
                container.addView(tvRow);
            }
        }
    }

    /**
     * tierType is the same value that picks the card background, so the expiry line is filled only
     * for tier 1 and hidden for every other tier.
     */
    private void setDataToCardProgress(ProgressDataModel progressDataModel, int tierType) {
        TextView tvShukranProgressValue = findViewById(R.id.tv_card_detail_prog_value);
        ProgressBar tvShukranProgressTag = findViewById(R.id.text_card_detail_prog_tag);
        TextView tvShukranSeeBenefitsLabel = findViewById(R.id.tv_card_detail_prog_see_benefits);
        tvShukranSeeBenefitsLabel.setText(StringsRepository.getString(R.string.txt_see_benefits, getContext()));
        TextView tvShukranExpiryDate = findViewById(R.id.card_detail_expiry_date_text);
        if (tierType == 1) {
            tvShukranExpiryDate.setText(progressDataModel.getValidityText());
        } else {
            tvShukranExpiryDate.setVisibility(GONE);
        }
        tvShukranProgressValue.setText(progressDataModel.getMessage());
        // The value is passed through unchanged, so it is read against the ProgressBar maximum set
        // in the layout.
        tvShukranProgressTag.setProgress(progressDataModel.getProgress());
        // A tap logs a Home click event, then opens the benefits screen.
        tvShukranSeeBenefitsLabel.setOnClickListener(view -> {
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Home", "Tapped", "Benefits");
            Intent intent = new Intent(getContext(), ShukranGoldActivity.class);
            getContext().startActivity(intent);
        });
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // The same shimmer layout is returned for every view state.
        return R.layout.component_shimmer_card_details;
    }


}
