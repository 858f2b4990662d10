/*
 * A tappable text row whose layout, icon and analytics label depend on a subType given at
 * construction. setComponentData inflates the layout for that subType and sets the text. onClick
 * reads the click path from the stored data and logs the tap, and getIntent turns the path into
 * the screen to start. The remaining contract methods pass this view to ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.offers.activity.CBCCFAQAndTandMActivity;
import com.galnoto.shukran.modules.offers.activity.FAQAndTandMActivity;
import com.galnoto.shukran.modules.offers.activity.StepsToApplyActivity;
import com.galnoto.shukran.utils.ShukranInlineNavigationManager;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class InlineImageTextView extends LinearLayout implements View.OnClickListener, ShukranComponentContract<CommonData> {
    /**
     * Only the Context/String constructor sets this. The constructors that take attributes leave
     * it null, and then setComponentData stores the data but inflates nothing.
     */
    protected String subType;
    private CommonComponentData mComponentData;
    /**
     * The analytics label for taps. It stays empty for the receipts subtype and for any subType
     * not matched below.
     */
    private String label = "";


    public InlineImageTextView(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
    }

    public InlineImageTextView(Context context,
                               AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public InlineImageTextView(Context context, String subType) {
        super(context);
        this.subType = subType;

    }

    @Override
    public void setComponentData(CommonComponentData<CommonData> componentData) {
        mComponentData = componentData;
        if (subType != null) {
            TextView tvTextTextIconContainerText;
            switch (subType) {
                // The receipts subtype uses component_text, where the click target is the
                // cv_text_icon view instead of the text itself. It gets the gift-card icon and no
                // label.
                case "TextIconReceiptsTransactions":
                    View.inflate(this.getContext(), R.layout.component_text, this);
                    findViewById(R.id.cv_text_icon).setOnClickListener(this);
                    tvTextTextIconContainerText = (TextView) findViewById(R.id.tv_comp_text_icon_title);
                    tvTextTextIconContainerText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_card_giftcard, 0, 0, 0);
                    break;

                // Every other subType shares component_inline_image_text, with the text view as
                // the click target. The inner switch only adds the icon and the label, so an
                // unknown subType shows text with no icon.
                default:
                    View.inflate(this.getContext(), R.layout.component_inline_image_text, this);
                    findViewById(R.id.tv_comp_text_icon_text).setOnClickListener(this);
                    tvTextTextIconContainerText = (TextView) findViewById(R.id.tv_comp_text_icon_text);
                    switch (subType) {
                        case "TextIconTermsAndConditions":
                            label = "T&C";
                            tvTextTextIconContainerText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rules_book_icon, 0, 0, 0);
                            break;
                        case "TextIconCalulator":
                            label = "Calculator";
                            tvTextTextIconContainerText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_shukran_logo_grey, 0, 0, 0);
                            break;
                        case "TextIconFAQ":
                            label = "FAQs";
                            tvTextTextIconContainerText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help_black, 0, 0, 0);
                            break;
                    }

            }
            // This runs for every subType, so the 16dp gap always sits between the icon that was
            // set, if any, and the text.
            tvTextTextIconContainerText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._16dp));

            tvTextTextIconContainerText.setText(componentData.getData().getText());

        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        String clickPath;
        // The data may arrive as a CommonItem or as a CommonData, and the click path is read from
        // whichever of the two it is.
        if (mComponentData.getData() instanceof CommonItem) {
            clickPath = ((CommonItem) mComponentData.getData()).getClickPath();
        } else {
            clickPath = ((CommonData) mComponentData.getData()).getClickPath();
        }
        // The tap is logged before navigation, so it is recorded even when no Intent results.
        AnalyticsUtil.INSTANCE.sendClicks(getContext(), getScreenName(), "Tapped", label);
        Intent intent = getIntent(clickPath);
        if (intent != null)
            getContext().startActivity(intent);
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


    /**
     * Starts from the Intent the navigation manager gives for the path, then overrides it by
     * substring rules checked in order. For example, "x/cbcc-terms" contains "terms" but also
     * "cbcc-term", so the first rule is skipped and CBCCFAQAndTandMActivity is chosen. "x/faq"
     * goes to FAQAndTandMActivity and "x/steps_to_apply" goes to StepsToApplyActivity. Any
     * non-null Intent returned carries the subType and the click path as extras.
     */
    private Intent getIntent(String
                                     clickPath) {

        Intent intent;
        intent = ShukranInlineNavigationManager.getInstance().getIntent(clickPath, getContext());

        if ((clickPath.contains("faq") || clickPath.contains("terms")) && !clickPath.contains("cbcc-term")) {
            intent = new Intent(getContext(), FAQAndTandMActivity.class);
            intent.putExtra("text_title", ((CommonData) mComponentData.getData()).getText());
        } else if (clickPath.contains("cbcc-term")) {
            intent = new Intent(getContext(), CBCCFAQAndTandMActivity.class);
            intent.putExtra("text_title", ((CommonData) mComponentData.getData()).getText());
        } else if (clickPath.contains("steps_to_apply")) {
            intent = new Intent(getContext(), StepsToApplyActivity.class);
            intent.putExtra("text_title", ((CommonData) mComponentData.getData()).getText());

        }
        // If the manager returns null and no rule matches, the result stays null and onClick
        // starts nothing.
        if (intent != null) {
            intent.putExtra("text_icon_type", subType);
            intent.putExtra("click_path", clickPath);
        }
        return intent;
    }
}
