/*
 * A WebView that shows a component's description as an HTML page inside a screen's list of
 * components. Each constructor calls setupView to fix the view's size and margins, and
 * setComponentData loads the markup. The remaining contract methods pass this view to
 * ShukranComponentDefaults, which holds the shared screen-name, state-callback, error and removal
 * handling.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class HtmlWebView extends WebView implements ShukranComponentContract<CommonData> {

    public HtmlWebView(Context context) {
        super(context);
        setupView();
    }

    /**
     * Instance initializers run right after super() in every constructor, so these values are set
     * before setComponentData uses them, even though they are declared between the constructors.
     */
    private String mimeType = "text/html";
    private String encoding = "utf-8";

    public HtmlWebView(Context context,
                       AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public HtmlWebView(Context context,
                       AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    /**
     * The width fills the parent and the height wraps the rendered page. The start and end margins
     * come from the _8dp resource and the top and bottom margins from _16dp.
     */
    private void setupView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int side_dpi = getResources().getDimensionPixelSize(R.dimen._8dp);
        int topBottom_dpi = getResources().getDimensionPixelSize(R.dimen._16dp);
        params.setMarginStart(side_dpi);
        params.setMarginEnd(side_dpi);
        params.topMargin = topBottom_dpi;
        params.bottomMargin = topBottom_dpi;
        setLayoutParams(params);

    }

    @Override
    public void setComponentData(CommonComponentData<CommonData> componentData) {
        // The encoding is set as the default and also passed to loadDataWithBaseURL, so the
        // description is decoded as UTF-8.
        getSettings().setDefaultTextEncodingName(encoding);
        // With a null base URL the page loads as about:blank, so relative links or images in the
        // description have no base to resolve against.
        loadDataWithBaseURL(null, componentData.getData().getDescription(), mimeType, encoding, null);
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
