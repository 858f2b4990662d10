/*
 * Converts an amount typed by the user into Shukran points through a presenter. Pressing the
 * action button clears earlier results, rejects empty input with a toast, shows the host
 * activity's progress overlay, hides the keyboard and passes the raw text to the presenter. The
 * presenter answers through onCalculationSuccess, which inflates one row per returned points entry
 * into the results container, or through onError. Both paths dismiss the progress overlay. The
 * component-contract methods pass their work to ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.PrefixedEditText;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranInlineCalculatorContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.ShukranInlineCalculatorPresenter;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.StringsRepository;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import java.util.List;

public class ShukranInlineCalculator extends RelativeLayout implements ShukranComponentContract, ShukranInlineCalculatorContract.View {
    private static final String TAG = "ShukranInlineCalculator";
    /**
     * Amount input whose hint names the configured currency code.
     */
    private PrefixedEditText mShuranEditText;
    /**
     * Holds one inflated row per points entry and is emptied before each new request and each
     * response.
     */
    private LinearLayout mShukranConvertionContainer;
    private ShukranInlineCalculatorContract.Presenter presenter;

    public ShukranInlineCalculator(Context context) {
        super(context);
        setupView(context);
    }


    public ShukranInlineCalculator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public ShukranInlineCalculator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Must run after the layout is inflated, because every view here is looked up by id.
     */
    private void initializeView() {
        mShuranEditText = findViewById(R.id.ev_shuran_amount);
        String hintText = StringsRepository.getString(R.string.enter_the_amount_in, getContext(),
                ConfigurationManager.getInstance().getCurrencyCode());
        mShuranEditText.setHint(hintText);
        mShukranConvertionContainer = findViewById(R.id.tv_calculation_container);
        // Gives this view full width, wrapped height and a 16dp margin on every side.
        MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen._16dp);
        layoutParams.setMargins(margin, margin, margin, margin);
        setLayoutParams(layoutParams);
        findViewById(R.id.btn_action).setOnClickListener(v -> {
            mShukranConvertionContainer.removeAllViews();
            // Only emptiness is checked. Any non-empty text goes to the presenter as typed, and
            // empty input leaves the container empty because it was already cleared.
            if (!TextUtils.isEmpty(mShuranEditText.getText().toString())) {
                showProgress();
                hideKeybord();
                // The presenter is created in setupView after this listener is set, but a click
                // can only arrive once construction has finished.
                presenter.calculateShukranPoints(mShuranEditText.getText().toString());
            } else
                Toast.makeText(getContext(), StringsRepository.getString(R.string.txt_invalid_currency, getContext()),
                        Toast.LENGTH_SHORT).show();
        });
    }


    private void hideKeybord() {
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);

    }

    /**
     * Called from every constructor. Inflation comes before the view lookups, and the presenter is
     * created last with this view as its callback target.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.component_shukran_calculator_inline, this);
        initializeView();
        MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen._16dp);
        layoutParams.setMargins(margin, margin, margin, margin);
        presenter = new ShukranInlineCalculatorPresenter(this);
    }

    /**
     * Progress is shown only when the context is a BaseActivity; with any other context there is
     * no indicator.
     */
    private void showProgress() {
        if (getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getContext();
            baseActivity.showProgress(R.layout.progress);
        }
    }

    public void hideProgress() {
        if (getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getContext();
            baseActivity.hideDynamicProgress();
        }
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setComponentData(CommonComponentData data) {
        // Logs instead of throwing when there is no presenter, so the data is dropped.
        if (presenter != null)
            this.presenter.setSkeletonData(data);
        else
            Log.e(TAG, "Presenter not initialised. Caused due to attach window call delayed due to user quiting the screen before attach");
    }

    @Override
    public boolean isActive() {
        // The component counts as active only while attached to a window.
        return this.isAttachedToWindow();
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callback) {
        ShukranComponentDefaults.setStateCallBack(this, callback);
    }

    @Override
    public void onCalculationSuccess(BaseResponseDataListModel<ShukranPoints> shukranPoints) {
        // Clearing again keeps rows from stacking if results arrive more than once.
        mShukranConvertionContainer.removeAllViews();
        List<ShukranPoints> points = shukranPoints.getData();
        // A null data list leaves the container empty, but the progress overlay is still
        // dismissed.
        if (points != null) {
            for (ShukranPoints pointsModel : points) {
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_shukran_calculation, mShukranConvertionContainer, false);
                ((TextView) view1.findViewById(R.id.tv_type)).setText(pointsModel.getTitle());
                ((TextView) view1.findViewById(R.id.tv_value)).setText(pointsModel.getValue());
                // The description row is made visible and filled only when the text is non-empty.
                if (!TextUtils.isEmpty(pointsModel.getDescription())) {
                    view1.findViewById(R.id.tv_desc).setVisibility(VISIBLE);
                    ((TextView) view1.findViewById(R.id.tv_desc)).setText(pointsModel.getDescription());
                }
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // An 8dp top margin separates consecutive rows.
                int mMargin = getResources().getDimensionPixelSize(R.dimen._8dp);
                layoutParams.setMargins(0, mMargin, 0, 0);
                view1.setLayoutParams(layoutParams);
                mShukranConvertionContainer.addView(view1);
            }
        }
        hideProgress();
    }


    @Override
    public void onError(int requestCode, Errors error, int statusCode) {
        // Progress is dismissed before any error branch, so the overlay never outlasts a failure.
        hideProgress();
        // HTTP 502 and 503 both show a connectivity toast. All other codes go to the shared
        // default error handling.
        if (statusCode == 502 || statusCode == 503) {
            Toast.makeText(getContext(), StringsRepository.getString(R.string.looks_like_you_are_not_connected, getContext()), Toast.LENGTH_LONG).show();
        } else {
            ShukranComponentDefaults.onError(this, requestCode, error, statusCode);
        }

    }

    @Override
    public LinearLayout getContainer() {
        return mShukranConvertionContainer;
    }
}
