/*
 * Shows a location section with a heading and a direction button, taking both labels from
 * StringsRepository, and hands screen name, errors, state callback and removal to
 * ShukranComponentDefaults. Every constructor inflates the layout and wires the button through
 * setupView, so the view works right after creation. A button click builds a geo URI from latLong
 * and opens it in the maps app when one can handle it. setComponentData only reads the data, and
 * logs an error when the data or its payload is null.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonLocation;
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.utils.StringsRepository;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class LocationDetailView extends ConstraintLayout implements ShukranComponentContract<CommonData> {

    private String TAG = getClass().getSimpleName();
    /**
     * Coordinates read by the direction button; while this is null, a click does nothing.
     */
    private CommonLocation latLong;

    public LocationDetailView(Context context) {
        super(context);
        setupView(context);
    }

    public LocationDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public LocationDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    public void setComponentData(CommonComponentData<CommonData> commonComponentData) {
        if (commonComponentData != null && commonComponentData.getData() != null) {
            CommonData data = commonComponentData.getData();
            // Half of the screen width minus the padding: with screenWidthDp 360 and a padding of
            // 64 this is (360 - 64) / 2 = 148.
            int screenWidth = getContext().getResources().getConfiguration().screenWidthDp;
            int padding = getView().getContext().getResources().getDimensionPixelSize(R.dimen._32dp);
            int buttonWidth = (screenWidth - padding) / 2;
        } else {
            Log.e(TAG, "Data in Action Button component is null");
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
        inflate(context, R.layout.component_event_location_details, this);
        TextView text = findViewById(R.id.text_event_detail_location);
        text.setText(StringsRepository.getString(R.string.location, getContext()));
        TextView btnDiection = findViewById(R.id.btn_direction);
        btnDiection.setText(StringsRepository.getString(R.string.direction, getContext()));
        ((TypefacedButton) findViewById(R.id.btn_direction)).setOnClickListener(view -> {
            // no location known yet, nothing to show
            if (latLong == null) {
                return;
            }
            // Builds a URI of the form geo:lat,long, so lat 25.2 and long 55.3 give geo:25.2,55.3.
            Uri gmmIntentUri = Uri.parse("geo:" + latLong.getLat() + "," + latLong.getLong());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricts the intent to that one package, so no other map app is offered.
            mapIntent.setPackage("com.google.android.apps.maps");
            // resolveActivity returns null when no installed app matches, and this check keeps
            // startActivity from running in that case, where it would throw
            // ActivityNotFoundException.
            if (mapIntent.resolveActivity(view.getContext().getPackageManager()) != null) {
                getContext().startActivity(mapIntent);
            }
        });
    }

}
