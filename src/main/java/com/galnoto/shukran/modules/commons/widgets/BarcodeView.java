/*
 * Vertical LinearLayout component that inflates component_barcode and shows a barcode image.
 * setComponentData takes the image path from the CommonData payload and builds a URL, choosing
 * between two forms by a string resource flag. It then loads the URL into the image view through
 * GlideImageLoader. Screen name, state callback, removal and error calls are passed to
 * ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class BarcodeView extends LinearLayout implements ShukranComponentContract<CommonComponentData> {

    private ImageView barcode;
    /**
     * Per-instance log tag; it is the simple name of the runtime class, so a subclass logs under
     * its own name.
     */
    private String TAG = getClass().getSimpleName();

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    public BarcodeView(Context context) {
        super(context);
        setupView(context);
    }


    /**
     * Protected and called from every constructor, so a subclass override runs before that
     * subclass's own fields are initialised.
     */
    protected void setupView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.component_barcode, this);
        // Must follow inflate, because img_barcode exists only once the layout is in this view's
        // hierarchy.
        barcode = findViewById(R.id.img_barcode);
    }

    @Override
    public void setComponentData(CommonComponentData component) {
        // A null component, payload or image only logs an error. A payload that is not CommonData
        // throws ClassCastException at the cast.
        if (component != null && component.getData() != null && ((CommonData) component.getData()).getImage() != null) {
            setData(((CommonData) component.getData()).getImage());
        } else
            Log.e(TAG, "Data in  Bar Code CommonView component is null");
    }

    public void setData(String image) {
        // Public entry that skips the null checks in setComponentData.
        GlideImageLoader.load(barcode, getImageUrlOnResolution(image));
    }


    private String getImageUrlOnResolution(String image) {
        // If showAmplienceImages is not exactly "true", "?p=h55&" is appended before
        // ImageUtils.getImageUrl, so "a.png" becomes "a.png?p=h55&". Otherwise getAmplianceImgUrl
        // builds the URL with the bar-code height identifier and 0.
        return !"true".equals(StringsRepository.getString(R.string.showAmplienceImages, getContext())) ?
                ImageUtils.getImageUrl(image + "?p=h55&") :
                ImageUtils.getAmplianceImgUrl(image, Constants.IMAGE_IDENTIFIERS.BAR_CODE_IDENTIFIER_AMPL_HEIGHT, 0);

    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callback) {
        ShukranComponentDefaults.setStateCallBack(this, callback);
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
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }


    @Override
    public void onError(int errorCode, Errors errorMessage, int retryCode) {
        ShukranComponentDefaults.onError(this, errorCode, errorMessage, retryCode);
    }

    @Override
    public View getView() {
        return this;
    }
}
