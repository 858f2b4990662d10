/*
 * Shows a section of benefits for Gold members: a header, one row per benefit, a divider, and a
 * see-all action that opens the Gold screen. setupView stacks the header and an empty container
 * vertically. setComponentData keeps the data for the click handler, then either fills the
 * container through setBenefits or hides the whole view when there are no benefits. The remaining
 * contract methods pass this view to ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.Benefit;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.accounts.activity.ShukranGoldActivity;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.model.GoldBenefitsInlineModel;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import java.util.List;

public class InlineGoldBenefitsView extends LinearLayout implements ShukranComponentContract<GoldBenefitsInlineModel> {

    private LinearLayout container;
    /**
     * Kept so the see-all click handler can read the click path at the moment of the tap.
     * setComponentData assigns it before calling setBenefits.
     */
    private CommonComponentData<GoldBenefitsInlineModel> commonComponentData;

    public InlineGoldBenefitsView(Context context) {
        super(context);
        setupView(context);
    }

    public InlineGoldBenefitsView(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public InlineGoldBenefitsView(Context context,
                                  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);

    }

    protected void setupView(Context context) {
        setOrientation(VERTICAL);
        // The two inflates use this as the root and add the header layout and then the container
        // layout, in that order, so the header sits above the list.
        View.inflate(context, R.layout.idependent_header, this);
        View.inflate(context, R.layout.independent_container, this);

        container = (LinearLayout) findViewById(R.id.container);
        TypefacedTextView viewHeader = (TypefacedTextView) findViewById(R.id.tv_header_text);
        viewHeader.setText(StringsRepository.getString(R.string.title_benfits_for_gold_members, getContext()));
    }

    /**
     * Rebuilds the container from scratch; clearing it first means repeated calls replace the rows
     * instead of adding to them. A null list leaves the container empty, with no divider and no
     * see-all action, while an empty list still gets both.
     */
    public void setBenefits(List<Benefit> benefits) {

        Context context = this.getContext();

        container.removeAllViews();

        if (benefits == null) {
            return;
        }

        for (Benefit benefit : benefits) {
            // With attachToRoot false the row gets the container's layout params without being
            // added, so the addView below adds each row exactly once, in list order.
            View benefitRow = LayoutInflater.from(context).inflate(R.layout.benefits_row, container, false);
            TextView txtBenefit = (TextView) benefitRow.findViewById(R.id.text_gold_benefits_row);
            txtBenefit.setText(benefit.getDescription());
            container.addView(benefitRow);
        }

        View.inflate(context, R.layout.divider, container);
        View.inflate(context, R.layout.action_see_all_textview, container);
        // The listener reads commonComponentData when tapped, so setComponentData must have stored
        // the data before any tap. Only click paths starting with "app:" log the analytics click
        // and open ShukranGoldActivity; any other path does nothing.
        findViewById(R.id.text_action_see_all).setOnClickListener(view -> {
            if (commonComponentData.getData().getClickPath().startsWith("app:")) {
                AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Brand", "Tapped", "Gold Benefits");
                getContext().startActivity(new Intent(getContext(), ShukranGoldActivity.class));
            }
        });
    }

    @Override
    public void setComponentData(CommonComponentData<GoldBenefitsInlineModel> componentData) {
        this.commonComponentData = componentData;
        // The data, the benefit list and a size above zero are all required; if any is missing,
        // the view is set to GONE so it takes no space.
        if (commonComponentData.getData() != null && commonComponentData.getData().getBenefits() != null && commonComponentData.getData().getBenefits().size() > 0) {
            setBenefits(commonComponentData.getData().getBenefits());
            // This divider is added to the outer view after the container, so it separates the
            // section from the view that follows.
            View.inflate(getContext(), R.layout.divider, this);
            
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, componentStateCallBack);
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
    public void onError(int errorCode, Errors error, int position) {
        ShukranComponentDefaults.onError(this, errorCode, error, position);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }
}
