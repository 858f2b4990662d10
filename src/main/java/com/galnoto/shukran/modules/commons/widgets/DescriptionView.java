/*
 * Renders one block of description text as a styled text component. The constructor fixes padding,
 * line spacing, size, typeface and colour, and setComponentData either shows the trimmed
 * description or removes the view. Screen name, state callback, error handling and removal are all
 * delegated to ShukranComponentDefaults with this view as the target, so their behaviour is shared
 * with other components that use those helpers.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.model.DescriptionViewModel;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class DescriptionView extends TypefacedTextView implements ShukranComponentContract<DescriptionViewModel> {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getSimpleName();


    public DescriptionView(Context context) {
        super(context);
        setupView(context);
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    private void setupView(Context context) {
        int padding = getResources().getDimensionPixelSize(R.dimen._16dp);
        setPadding(padding, padding, padding, padding);

        // Adds 8dp, converted to pixels for the current display, between lines while keeping the
        // spacing multiplier at 1.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), 1f);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTypeface(1);
        setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.black_text_e2, context.getTheme()));
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this, callBack);

    }

    @Override
    public void onError(int componentErrorCode, Errors errors, int httpStatusCode) {
        ShukranComponentDefaults.onError(this, componentErrorCode, errors, httpStatusCode);
    }

    @Override
    public void setComponentData(CommonComponentData<DescriptionViewModel> data) {
        // A null wrapper, a null model, or a null or empty description all take the removal
        // branch. A description made only of spaces passes this check and is set as empty text
        // after trim.
        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getDescription())) {
            setText(data.getData().getDescription().trim());
        } else {
            removeSelf();
            // The view is removed before logging, so the error entry follows the removal.
            Log.e(TAG, "Data in Description CommonView component is null");
        }

    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public View getView() {
        return this;
    }
}
