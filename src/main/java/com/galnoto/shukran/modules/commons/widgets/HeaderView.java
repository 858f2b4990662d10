/*
 * Renders a header component from a HeaderViewAppBarModel: a title, an optional tag, an optional
 * validity date text and an optional brand logo, all inside the inflated component_header layout.
 * The shared component contract calls (screen name, state callback, removal, errors) are passed on
 * to ShukranComponentDefaults together with this view. setComponentData fills the child views.
 * When the hosting context implements HeaderDataCallBackContract, it also hands that context the
 * title and date text. The validityZero field carries the date outcome from the text step to the
 * callback step.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderDataCallBackContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.model.HeaderViewAppBarModel;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

/**
 * The type Header module.
 */
public class HeaderView extends LinearLayout implements ShukranComponentContract<HeaderViewAppBarModel> {

    private String TAG = getClass().getSimpleName();
    /**
     * Set to true when the computed range is the "Last Day" marker and to false for any other
     * range. It is only assigned when both dates are positive, and is read afterwards to choose
     * what goes to HeaderDataCallBackContract.
     */
    private boolean validityZero;

    public HeaderView(Context context) {
        super(context);
        setupView(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }


    /**
     * Called by every constructor so each creation path gets the same vertical layout, the same
     * 16dp side padding and the same header children. The layout is inflated into this view
     * itself, which is why setComponentData can find its children with findViewById.
     */
    protected void setupView(Context context) {

        setOrientation(LinearLayout.VERTICAL);
        int padding16dp = context.getResources().getDimensionPixelSize(R.dimen._16dp);
        setPadding(padding16dp, 0, padding16dp, 0);
        inflate(context, R.layout.component_header, this);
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
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public void onError(int what, Errors errors, int serviceType) {
        ShukranComponentDefaults.onError(this, what, errors, serviceType);
    }

    @Override
    public void setComponentData(CommonComponentData<HeaderViewAppBarModel> componentData) {
        // Null component data or null model skips all binding and only logs an error, leaving the
        // inflated layout unchanged.
        if (componentData != null && componentData.getData() != null) {
            TextView textTitle = (TextView) findViewById(R.id.text_event_title);
            TextView textTime = (TextView) findViewById(R.id.text_event_date_time);
            ImageView brandLogo = (ImageView) findViewById(R.id.img_brand);
            HeaderViewAppBarModel headerViewAppBarModel = componentData.getData();
            View vTagContainer = findViewById(R.id.v_tag_container);
            TextView vTagTv = (TextView) findViewById(R.id.tv_tag);

            textTitle.setText(headerViewAppBarModel.getTitle());
            // An empty or null tag hides the whole tag container rather than only the text, so no
            // empty tag chip is drawn.
            if (!TextUtils.isEmpty(headerViewAppBarModel.getTag())) {
                vTagTv.setText(headerViewAppBarModel.getTag());
            } else
                vTagContainer.setVisibility(View.GONE);
            // Stays null unless both dates are positive; in that case the text view is hidden and
            // the non-last-day branch of the callback below passes this null on.
            String validityRange = null;
            // Both timestamps must be greater than zero. For example, validFrom 0 with any validTo
            // hides the date text.
            if (headerViewAppBarModel.getValidFrom()> 0 && headerViewAppBarModel.getValidTo()>0) {
                validityRange = DateUtil.getEventMonthDayDate(headerViewAppBarModel.getValidFrom(),headerViewAppBarModel.getValidTo());
                // DateUtil returns the literal "Last Day" for that case; it is swapped for the
                // localized last_day string both here and in the callback.
                if (validityRange.equalsIgnoreCase("Last Day")){
                    validityZero = true;
                    textTime.setText(StringsRepository.getString(R.string.last_day,getView().getContext()));
                } else{
                    validityZero = false;
                    textTime.setText(validityRange);
                }
            }
            else textTime.setVisibility(View.GONE);
            // The callback only fires when the view's context itself implements
            // HeaderDataCallBackContract; otherwise the header just shows its own views.
            if (getContext() instanceof HeaderDataCallBackContract) {
                if (validityZero){
                    ((HeaderDataCallBackContract) getContext()).setHeaderData(headerViewAppBarModel.getTitle(), StringsRepository.getString(R.string.last_day,getView().getContext()));
                } else
                    ((HeaderDataCallBackContract) getContext()).setHeaderData(headerViewAppBarModel.getTitle(), validityRange);
            }

            if (!TextUtils.isEmpty(headerViewAppBarModel.getLogo())) {
                String brandLogoUrl = headerViewAppBarModel.getLogo();
                // If the showAmplienceImages string resource is exactly "true", the URL is built
                // by ImageUtils.getAmplianceImgUrl with the brand-logo height identifier. Any
                // other value appends a fixed query suffix to the logo URL and passes it through
                // ImageUtils.getImageUrl.
                GlideImageLoader.load(brandLogo, !"true".equals(StringsRepository.getString(R.string.showAmplienceImages, getContext())) ? ImageUtils.getImageUrl(brandLogoUrl + "?p=h65&") : ImageUtils.getAmplianceImgUrl(brandLogoUrl, Constants.IMAGE_IDENTIFIERS.BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT, 0));
            } else {
                // With no logo URL, the image view is hidden instead of loading anything.
                brandLogo.setVisibility(GONE);
            }
        } else
            Log.e(TAG, "Data in Header CommonView component is null");
    }
}
