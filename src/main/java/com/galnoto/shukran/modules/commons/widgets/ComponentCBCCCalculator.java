/*
 * A calculator widget that compares the points a shopper earns with and without the card as they
 * drag two sliders, one for participating brands and one for other brands. Each constructor builds
 * a presenter bound to this view and inflates the layout. setComponentData hands a data path to
 * that presenter, and the data arrives in CBCCCalcData, the view-contract callback. CBCCCalcData
 * sets the slider ranges and labels, then getCbccCalculation wires tooltips and listeners. Each
 * slider step becomes an amount (min + step × multiplier), and updateCalculationData combines the
 * latest results of both sliders into one total.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.cbcc.contracts.CBCCDetailsContract;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.offers.presenter.CBCCDetailsPresenter;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

public class ComponentCBCCCalculator extends ConstraintLayout implements CBCCDetailsContract.View, ShukranComponentContract<CommonData> {
    private final String TAG=getClass().getSimpleName();

    /**
     * Inflates the layout into this view and caches every child the calculator writes to.
     * CBCCCalcData and the listeners use these fields directly, so this must run before any data
     * arrives, which is why every constructor calls it.
     */
    protected void setupView(Context context) {
        inflate(context, R.layout.component_cbcc_calculator_details, this);
        seekBar_participating_brands = findViewById(R.id.seekBar_participating_brands);
        seekBar_other_brands = findViewById(R.id.seekBar_other_brands);
        tv_calc_title=findViewById(R.id.tv_calc_title);
        tv_calc_subtitle=findViewById(R.id.tv_calc_subtitle);
        tv_part_spent_amount=findViewById(R.id.tv_part_spent_amount);
        tv_part_brands=findViewById(R.id.tv_part_brands);
        tv_part_shukrans=findViewById(R.id.tv_part_shukrans);
        tv_other_brands=findViewById(R.id.tv_other_brands);
        tv_other_spent_amount=findViewById(R.id.tv_other_spent_amount);
        tv_other_shuk_amount=findViewById(R.id.tv_other_shuk_amount);
        tv_bonus_point=findViewById(R.id.tv_bonus_point);
        tv_joining_bonus=findViewById(R.id.tv_joining_bonus);
        tv_shukran_cond=findViewById(R.id.tv_shukran_cond);
        tv_with_other_txt=findViewById(R.id.tv_with_other_txt);
        tv_total_point_others=findViewById(R.id.tv_total_point_others);
        tv_with_cbcc_text=findViewById(R.id.tv_with_cbcc_text);
        tv_total_with_cbcc=findViewById(R.id.tv_total_with_cbcc);
        txt_total_earned=findViewById(R.id.txt_total_earned);
    }

    public ComponentCBCCCalculator(Context context) {
        super(context);
        // The presenter is given this view so it can deliver its results through CBCCCalcData.
        presenter = new CBCCDetailsPresenter(this);
        setupView(context);
    }

    public ComponentCBCCCalculator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        presenter = new CBCCDetailsPresenter(this);
        setupView(context);
    }

    public ComponentCBCCCalculator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        presenter = new CBCCDetailsPresenter(this);
        setupView(context);
    }

    private CBCCDetailsPresenter presenter;
    /**
     * Kept because the slider and tap listeners read it again on every change. It stays null until
     * CBCCCalcData runs.
     */
    private CBCCCalculationPoints cbccCalculationPointsData;
    private SeekBar seekBar_participating_brands, seekBar_other_brands;
    private TextView tv_calc_title, tv_calc_subtitle, tv_joining_bonus, tv_bonus_point, tv_shukran_cond, tv_with_other_txt, tv_total_point_others, tv_total_with_cbcc, txt_total_earned, tv_with_cbcc_text;
    /**
     * Shared between the two calculate methods and updateCalculationData. Each slider overwrites
     * only its own fields, so the total always adds the latest values from both sliders.
     */
    private int totalShukranEarnedWithCBCC, totalShukranEarnedOthersWithoutCBCC, shukranWithPartBrandsNoCBCC;
    private TextView tv_part_spent_amount, tv_part_brands, tv_part_shukrans, tv_other_spent_amount, tv_other_shuk_amount, tv_other_brands;

    /**
     * Starting step for both sliders. With min 100 and multiplier 10, the first amount shown is
     * 100 + 42 × 10 = 520.
     */
    int defaultProgress = 42;

    @SuppressLint("SetTextI18n")
    @Override
    public void CBCCCalcData(CBCCCalculationPoints cbccCalculationPointsData) {
        this.cbccCalculationPointsData = cbccCalculationPointsData;
        // When getData is null, nothing is set up: no ranges, no labels and no listeners.
        if (cbccCalculationPointsData.getData() != null) {
            // The slider counts steps, not currency: max = (maxAmount − minAmount) / multiplier.
            // For example, min 100, max 5000 and multiplier 10 give 490 steps, and step 490 maps
            // back to 5000. Integer division drops any remainder, and a multiplier of zero throws
            // ArithmeticException.
            seekBar_participating_brands.setMax((cbccCalculationPointsData.getData().getMaxAmount() - cbccCalculationPointsData.getData().getMinAmount()) / cbccCalculationPointsData.getData().getMultiplier());
            seekBar_other_brands.setMax((cbccCalculationPointsData.getData().getMaxAmount() - cbccCalculationPointsData.getData().getMinAmount()) / cbccCalculationPointsData.getData().getMultiplier());
            tv_calc_title.setText(cbccCalculationPointsData.getData().getTitle());
            tv_calc_subtitle.setText(cbccCalculationPointsData.getData().getSubTitle());
            tv_part_brands.setText(cbccCalculationPointsData.getData().getParticipatingBrand());
            tv_other_brands.setText(cbccCalculationPointsData.getData().getOtherBrands());
            tv_joining_bonus.setText(" / " + cbccCalculationPointsData.getData().getJoiningBonusText());
            tv_bonus_point.setText(cbccCalculationPointsData.getData().getJoiningBonus() + " " + cbccCalculationPointsData.getData().getShukrans());
            tv_shukran_cond.setText(cbccCalculationPointsData.getData().getDisclaimer());
            tv_with_other_txt.setText(cbccCalculationPointsData.getData().getWithOtherPayment());
            tv_with_cbcc_text.setText(cbccCalculationPointsData.getData().getWithCbccText());
            txt_total_earned.setText(cbccCalculationPointsData.getData().getTotalEarned());
            // Runs after the labels are filled, so the initial amounts are computed from data that
            // is already stored.
            getCbccCalculation();
        }
    }

    //calculation for participating brands
    private void calculateCBCCShukranPoints(int amount) {
        // Participating-brand points with the card are the amount times its formula; for example,
        // formula 5 and amount 520 give 2600. The same amount times the other-payment formula is
        // kept separately for the "with other payment" figure.
        totalShukranEarnedWithCBCC = (cbccCalculationPointsData.getData().getParticipatingBrandFormula() * amount);
        shukranWithPartBrandsNoCBCC = (cbccCalculationPointsData.getData().getWithOtherPaymentFormula() * amount);
        updateCalculationData();
    }

    //calculation for other brands
    private void calculateOtherShukranPoints(int amount) {
        // Other-brand points divide the amount by the formula, and the int cast drops any
        // fraction.
        totalShukranEarnedOthersWithoutCBCC = (int) (amount / cbccCalculationPointsData.getData().getOtherBrandFormula());
        updateCalculationData();
    }

    //updates shukran points as per user spending
    private void updateCalculationData() {
        // The joining bonus arrives as a string and is parsed on every update, so a non-numeric
        // value throws NumberFormatException. Total = participating with card + other brands +
        // bonus; for example, 2600 + 52 + 500 = 3152. The "other payment" label shows only the
        // other-payment figure, without the bonus or other brands.
        int bonus = Integer.parseInt(cbccCalculationPointsData.getData().getJoiningBonus());
        int total = totalShukranEarnedWithCBCC + totalShukranEarnedOthersWithoutCBCC + bonus;
        tv_total_point_others.setText(String.valueOf(shukranWithPartBrandsNoCBCC));
        tv_total_with_cbcc.setText(String.valueOf(total));
    }

    @SuppressLint("SetTextI18n")
    private void getCbccCalculation() {
        tv_part_brands.setOnClickListener(view -> {
            String brandLogo = cbccCalculationPointsData.getData().getParticipatingBrandInfoImage();
            // The string resource showAmplienceImages picks the URL builder. Unless it is exactly
            // "true", the plain image URL gets a height query appended; otherwise the Amplience
            // URL is built with the brand-logo height identifier.
            String url = !"true".equals(StringsRepository.getString(R.string.showAmplienceImages, getContext())) ? ImageUtils.getImageUrl(brandLogo + "?p=h65&") : ImageUtils.getAmplianceImgUrl(brandLogo, Constants.IMAGE_IDENTIFIERS.BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT, 0);
            displayTooltip(url, tv_part_brands);
        });

        tv_other_brands.setOnClickListener(view -> {
            String brandLogo = cbccCalculationPointsData.getData().getOtherBrandsInfoImage();
            String url = !"true".equals(StringsRepository.getString(R.string.showAmplienceImages, getContext())) ? ImageUtils.getImageUrl(brandLogo + "?p=h65&") : ImageUtils.getAmplianceImgUrl(brandLogo, Constants.IMAGE_IDENTIFIERS.BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT, 0);
            displayTooltip(url, tv_other_brands);
        });

        //other brands
        int amount = cbccCalculationPointsData.getData().getMinAmount() + (defaultProgress * cbccCalculationPointsData.getData().getMultiplier());
        // The other-brands figures are computed by hand here because the listener is attached only
        // after setProgress, so this initial position does not go through onProgressChanged.
        calculateOtherShukranPoints(amount);
        seekBar_other_brands.setProgress(defaultProgress);
        tv_other_spent_amount.setText(cbccCalculationPointsData.getData().getCurrency() + " " + amount + " = ");
        tv_other_shuk_amount.setText(totalShukranEarnedOthersWithoutCBCC + " " + cbccCalculationPointsData.getData().getShukrans());
        seekBar_other_brands.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Uses the same step-to-amount mapping as the initial setup. The fromUser flag is
                // ignored, so programmatic progress changes recompute too.
                int amount = cbccCalculationPointsData.getData().getMinAmount() + (i * cbccCalculationPointsData.getData().getMultiplier());
                calculateOtherShukranPoints(amount);
                tv_other_spent_amount.setText(cbccCalculationPointsData.getData().getCurrency() + " " + amount + " = ");
                tv_other_shuk_amount.setText(totalShukranEarnedOthersWithoutCBCC + " " + cbccCalculationPointsData.getData().getShukrans());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //participating brands
        int spentAmount = cbccCalculationPointsData.getData().getMinAmount() + (defaultProgress * cbccCalculationPointsData.getData().getMultiplier());
        // Runs after the other-brands setup, so updateCalculationData here produces a total that
        // already includes both sliders' starting values.
        calculateCBCCShukranPoints(spentAmount);
        seekBar_participating_brands.setProgress(defaultProgress);
        tv_part_spent_amount.setText(cbccCalculationPointsData.getData().getCurrency() + " " + spentAmount + " = ");
        tv_part_shukrans.setText(totalShukranEarnedWithCBCC + " " + cbccCalculationPointsData.getData().getShukrans());
        seekBar_participating_brands.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int spentAmount = cbccCalculationPointsData.getData().getMinAmount() + (i * cbccCalculationPointsData.getData().getMultiplier());
                calculateCBCCShukranPoints(spentAmount);
                tv_part_spent_amount.setText(cbccCalculationPointsData.getData().getCurrency() + " " + spentAmount + " = ");
                tv_part_shukrans.setText(totalShukranEarnedWithCBCC + " " + cbccCalculationPointsData.getData().getShukrans());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
    }

    /**
     * Builds a white balloon with an arrow on its bottom edge from the custom tooltip layout,
     * loads the image into it, and shows it below the anchor, offset by 15 each way. It dismisses
     * itself after 3000 ms. A null anchor shows nothing.
     */
    private void displayTooltip(String imgUrl, View view) {
        if (view != null) {
            Balloon balloon = new Balloon.Builder(getContext())
                    .setArrowSize(10)
                    .setLayout(R.layout.layout_custom_tooltip)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setArrowPosition(0.6f)
                    .setCornerRadius(15f)
                    .setElevation(4f)
                    .setPadding(5)
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .build();
            balloon.dismissWithDelay(3000);
            View l = balloon.getContentView();
            ImageView ivTooltip;
            // Both tooltips reuse the same image view id, so only the URL differs between them.
            ivTooltip = l.findViewById(R.id.tooltip_part_brands);
            GlideImageLoader.load(ivTooltip, imgUrl);
            balloon.showAsDropDown(view, 15, 15);
        }

    }

    @Override
    public void setComponentData(CommonComponentData<CommonData> componentData) {
        // Without a data path, the only action is the log line, and the calculator stays unfilled.
        if (componentData.getDataPath() != null) {
            presenter.getCalculationForshukran(componentData.getDataPath());
        } else {
            Log.e(TAG, "Data in Action Button component is null");
        }
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentContract.super.setStateCallBack(componentStateCallBack);
    }

    @Override
    public String getScreenName() {
        return ShukranComponentContract.super.getScreenName();
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentContract.super.setScreenName(screenName);
    }

    @Override
    public boolean isActive() {
        // Reports active only while the view is attached to a window.
        return isAttachedToWindow();
    }

    @Override
    public void onDataSet() {

    }

    @Override
    public void onError(int code, Errors errors, int requestType) {

    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void removeSelf() {
        ShukranComponentContract.super.removeSelf();
    }

    @Override
    public void setAppBarData(CommonData commonData) {

    }
}
