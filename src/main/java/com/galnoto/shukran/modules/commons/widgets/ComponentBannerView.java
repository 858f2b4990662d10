/*
 * Shows a vertical, non-reversed list of banners from the component data's item list. The
 * contract's screen-name, error, removal and state-callback methods all pass this view to the
 * shared ShukranComponentDefaults helpers. The RecyclerView is looked up once when the view is
 * built. Each setComponentData call replaces both its adapter and its layout manager.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.widgets.adapter.ComponentBannerAdapter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class ComponentBannerView extends ConstraintLayout implements ShukranComponentContract<CommonData> {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Assigned in setupView, which every constructor calls, so it is ready before setComponentData
     * runs.
     */
    private RecyclerView rvBanner;

    public ComponentBannerView(Context context) {
        super(context);
        setupView(context);
    }

    public ComponentBannerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public ComponentBannerView(final Context context, AttributeSet attrs, int defStyleAttr) {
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
    public void onError(int index, Errors errors, int script) {
        ShukranComponentDefaults.onError(this, index, errors, script);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    /**
     * A null wrapper or null payload is logged and ignored, leaving any banners shown earlier in
     * place. Otherwise a new adapter is built from getDatas on each call.
     */
    @Override
    public void setComponentData(CommonComponentData<CommonData> data) {
        if (null == data || null == data.getData()) {
            Log.e(TAG, "Data in Action Button component is null");
            return;
        }
        CommonData componentData = data.getData();
        ComponentBannerAdapter adapter = new ComponentBannerAdapter(componentData.getDatas());
        rvBanner.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        rvBanner.setAdapter(adapter);
    }

    @Override
    public void setScreenName(String scriptName) {
        ShukranComponentDefaults.setScreenName(this, scriptName);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack stateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, stateCallBack);
    }

    /**
     * Protected, so a subclass may inflate a different layout, as long as it still provides an
     * rv_banners RecyclerView.
     */
    @SuppressWarnings("SameParameterValue")
    protected void setupView(Context context) {
        View.inflate(context, R.layout.component_banner_details, this);
        rvBanner = findViewById(R.id.rv_banners);
    }
}
