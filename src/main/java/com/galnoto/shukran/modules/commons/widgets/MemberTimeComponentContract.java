/*
 * Shows how long an offer stays valid and a tag saying who the offer is for, filling two TextViews
 * that setupView inflates from component_member_time. setComponentData turns the model's validity
 * into a day count with DateUtil. It then picks the tag's text, background and colour from the
 * programme name, then the style, then the user category, in that order. Screen name, errors,
 * state callback and removal go through ShukranComponentDefaults. Null data or a null payload only
 * logs an error and leaves the views as they are.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.model.MemberTimeComponentModel;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.StringsRepository;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class MemberTimeComponentContract extends RelativeLayout implements ShukranComponentContract<MemberTimeComponentModel> {

    private String TAG = getClass().getSimpleName();

    public MemberTimeComponentContract(Context context) {
        super(context);
        setupView(context);
    }

    public MemberTimeComponentContract(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public MemberTimeComponentContract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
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
    public void onError(int resourceId, Errors error, int code) {
        ShukranComponentDefaults.onError(this, resourceId, error, code);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public void setComponentData(CommonComponentData<MemberTimeComponentModel> commonComponentData) {
        if (commonComponentData != null && commonComponentData.getData() != null) {
            TextView textOfferValidity = findViewById(R.id.text_offer_item_offer_validity);
            TextView textMemberTier = findViewById(R.id.text_offer_item_member_tier);
            MemberTimeComponentModel data = commonComponentData.getData();
            // A count of 1 shows the last-day string. Any other count, 0 included, uses the plural
            // resource: 5 gives "5 " followed by the form chosen for quantity 5, with 5 as its
            // format argument.
            long days = DateUtil.getValidityDays(data.getUserValidity());
            if (days == 1)
                textOfferValidity.setText(StringsRepository.getString(R.string.last_day, getContext()));
            else {
                textOfferValidity.setText(days + " " + getContext().getResources().getQuantityString(R.plurals.no_of_days_left, (int) days, (int) days));
            }

            // A programme name wins over everything else and is shown as is in grey; visibility is
            // left as the layout set it.
            if (!TextUtils.isEmpty(data.getProgrammeName())) {
                textMemberTier.setText(data.getProgrammeName());
                textMemberTier.setBackground(getResources().getDrawable(R.drawable.grey_border_round_corner_bkg));
                textMemberTier.setTextColor(ContextCompat.getColor(getContext(), R.color.pinkish_grey));
            } else if (!TextUtils.isEmpty(data.getStyle())) {
                textMemberTier.setText(StringsRepository.getString(R.string.exclusive_offer, getContext()));
                textMemberTier.setBackground(getResources().getDrawable(R.drawable.gold_member_only_bg));
                textMemberTier.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                textMemberTier.setVisibility(VISIBLE);
            } else {
                // Category 1 shows the gold tag and 2 the member tag; any other value keeps the
                // previous text, background and visibility and only changes the text colour.
                if (data.getUserCategory() == 1) {
                    textMemberTier.setBackground(getResources().getDrawable(R.drawable.round_profile_gold));
                    textMemberTier.setText(StringsRepository.getString(R.string.gold_offer, getContext()));
                    textMemberTier.setVisibility(VISIBLE);
                } else if (data.getUserCategory() == 2) {
                    textMemberTier.setBackground(getResources().getDrawable(R.drawable.grey_rounded_bg));
                    textMemberTier.setText(StringsRepository.getString(R.string.member_offer, getContext()));
                    textMemberTier.setVisibility(VISIBLE);
                }
                // Runs for every category, so the text turns white even when neither tag was set.
                textMemberTier.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        } else {
            Log.e(TAG, "Data in Header CommonView component is null");
        }
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, componentStateCallBack);
    }

    protected void setupView(Context context) {
        inflate(context, R.layout.component_member_time, this);
    }

}
