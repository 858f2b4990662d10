/*
 * Shows a titled block of Shukran benefit rows followed by a row that opens
 * ShukranCalculatorActivity. Construction inflates a header and a container and creates a
 * HowManyShukransDetailPresenter bound to this view. setComponentData only forwards the data to
 * that presenter. Results arrive through the HowManyShukranDetailsContract.View method
 * onShukranCalculatedValues, which rebuilds the rows in setBenefits. The shared component contract
 * calls go to ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.modules.accounts.activity.ShukranCalculatorActivity;
import com.galnoto.shukran.modules.commons.widgets.contract.HowManyShukranDetailsContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.HowManyShukransDetailPresenter;
import com.galnoto.shukran.utils.StringsRepository;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import java.util.List;

public class HowManyShukranDetailView extends LinearLayout implements HowManyShukranDetailsContract.View, ShukranComponentContract<CommonData> {
    private static final String TAG = "HowManyShukranView";
    /**
     * The view inside independent_container that holds only the benefit rows; setBenefits empties
     * and refills it.
     */
    private LinearLayout container;
    /**
     * Created once in setupView with this view as its target; setComponentData logs instead of
     * forwarding if it is null.
     */
    private HowManyShukranDetailsContract.Presenter presenter;

    public HowManyShukranDetailView(Context context) {
        super(context);
        setupView(context);
    }

    public HowManyShukranDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public HowManyShukranDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }


    protected void setupView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // The header layout is inflated before the container, so the title sits above the rows in
        // this vertical layout.
        inflate(context, R.layout.idependent_header, this);
        inflate(context, R.layout.independent_container, this);
        container = findViewById(R.id.container);
        TextView textTitle = findViewById(R.id.tv_header_text);
        textTitle.setText(StringsRepository.getString(R.string.txt_shukrans_benefits_title, getContext()));
        // The container's own background is cleared so the rows show on this view's background.
        container.setBackground(null);
        presenter = new HowManyShukransDetailPresenter(this);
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
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this, callBack);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isActive() {
        // The component counts as active only while attached to a window, so work arriving after
        // the view has left the screen can be told apart.
        return isAttachedToWindow();
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }


    @Override
    public void onError(int what, Errors errors, int serviceType) {
        ShukranComponentDefaults.onError(this, what, errors, serviceType);
    }

    @Override
    public void setComponentData(CommonComponentData<CommonData> componentData) {
        if (presenter != null) {
            presenter.setSkeletonData(componentData);
        } else {
            Log.e(TAG, "Presenter not initialised. Caused due to attach window call delayed due to user quiting the screen before attach");
        }

    }

    @Override
    public void onError(int what, String errors, int serviceType) {

    }

    @Override
    public void onShukranCalculatedValues(BaseResponseDataListModel<ShukranPoints> shukranPoints) {
        // Takes the list out of the response wrapper and rebuilds the rows from it.
        setBenefits(shukranPoints.getData());
    }

    /**
     * Only the container is emptied. The divider and calculator-row layouts are inflated into this
     * outer view, after the container, so they appear below the benefit rows.
     */
    public void setBenefits(List<ShukranPoints> shukranPoints) {
        Context context = getContext();
        container.removeAllViews();
        inflate(getContext(),R.layout.divider,this);
        inflate(getContext(), R.layout.component_inline_image_text, this);
        findViewById(R.id.view_eventsview_horizontalline_one).setVisibility(GONE);
        // findViewById searches this view's tree and returns the first matching calculator text
        // view; tapping it starts ShukranCalculatorActivity from the view's context.
        findViewById(R.id.tv_comp_text_icon_text).setOnClickListener(v -> getContext().startActivity(new Intent(getContext(),ShukranCalculatorActivity.class)));
        TextView shukranCalculator = findViewById(R.id.tv_comp_text_icon_text);
        shukranCalculator.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_shukran_logo_grey,0,0,0);
        shukranCalculator.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._16dp));
        shukranCalculator.setText(StringsRepository.getString(R.string.shukran_calculator,getContext()));

        // A null list still leaves the calculator row in place, with no benefit rows above it.
        if (null != shukranPoints) {

            for (ShukranPoints points : shukranPoints) {
                // Inflated with the container as parent but not attached, so the row gets the
                // parent's layout params type. The params are then replaced with full width, wrap
                // height and an 8dp top margin before addView.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_shukran_count, container, false);
                TextView tv_type = view.findViewById(R.id.tv_type);
                tv_type.setText(points.getTitle());
                TextView tv_desc = view.findViewById(R.id.tv_desc);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,getResources().getDimensionPixelSize(R.dimen._8dp),0,0);
                view.setLayoutParams(layoutParams);
                // The value and description are joined with a single space; for example, value
                // "50" with description "points" gives "50 points".
                tv_desc.setText(points.getValue().concat(" ").concat(points.getDescription()));
                container.addView(view);
            }
        }


    }

    /**
     * Converts density-independent pixels to pixels using the display metrics and truncates toward
     * zero; for example, 8dp at density 2.0 gives 16.
     */
    private int getPx(float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
        return (int) px;
    }

}
