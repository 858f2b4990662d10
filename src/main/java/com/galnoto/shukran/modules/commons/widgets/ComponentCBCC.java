/*
 * Renders a promotional banner with a background image, a title whose highlighted part is drawn
 * bold with a gold gradient, and a button. Tapping the button or the card opens the React Native
 * screen "CBCCLandingScreen". It passes login flags, the customer tier and the Shukran ID.
 * setComponentData fills the view and sets the flags from the customer type, which it also records
 * in ConfigurationManager. It then broadcasts that type to the app's own package. It also
 * registers a receiver for "adcb_post_signin" that reopens the landing screen. The receiver stays
 * registered until the view is detached from its window.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

/***
 * UI component showing the CBCC banner; tapping it opens the CBCC landing screen.
 */
public class ComponentCBCC extends ConstraintLayout implements ShukranComponentContract<CommonData>, View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();
    private AppCompatTextView tvTitle;
    private AppCompatButton btnKnowMore;
    private AppCompatImageView ivCBCCcard;
    /**
     * Both flags start false and are set from the customer type in checkIfUserCBCCMember. Their
     * current values go into every bundle sent to the landing screen.
     */
    private Boolean isloggedInUser = false;
    private Boolean isAdcbUser = false;
    private ConstraintLayout cvCbccComp;
    /**
     * Tier and ID are read again from ConfigurationManager each time the landing screen is opened,
     * so they reflect the latest stored values.
     */
    private String customerTier;
    private String shukranId;


    protected void setupView(Context context) {
        inflate(context, R.layout.component_cbcc, this);
        ivCBCCcard = findViewById(R.id.ivCBCCcard);
        tvTitle = findViewById(R.id.tv_title);
        btnKnowMore = findViewById(R.id.btn_know_more);
        cvCbccComp = findViewById(R.id.mainContent);

    }

    public ComponentCBCC(Context context) {
        super(context);
        this.setupView(context);
    }

    public ComponentCBCC(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupView(context);
    }

    public ComponentCBCC(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setupView(context);
    }

    /**
     * Builds the image query suffix for a known banner height. For example, 67 gives
     * "?p=h67&dpr=2" and 188 gives "?p=335x188&dpr=2". A height with no case leaves the size
     * empty, giving "?p=&dpr=2".
     */
    private String getImageAspectRatio(int height) {
        String imageUrl;
        String aspectRatio = "";

        switch (height) {
            case 67:
                aspectRatio = "67";
                aspectRatio = "h" + aspectRatio;

                break;

            case 48:
                aspectRatio = "48";
                aspectRatio = "h" + aspectRatio;

                break;

            case 188:
                aspectRatio = "188";
                aspectRatio = "335x" + aspectRatio;
                break;

            case 55:
                aspectRatio = "55";
                aspectRatio = "h" + aspectRatio;
                break;


        }

        imageUrl = "?" + "p=" + aspectRatio;
        imageUrl += "&dpr=2";
        return imageUrl;
    }

    /**
     * Builds the bundle from the flags as they stood after the last setComponentData call, then
     * starts the React Native activity with it.
     */
    private void openCBCCRNPage() {
        customerTier = ConfigurationManager.getCustomerTier(getContext());
        shukranId = ConfigurationManager.getShukranID(getContext());
        Intent intent;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isloggedInUser", isloggedInUser);
        bundle.putBoolean("isAdcbUser", isAdcbUser);
        bundle.putString("isFrom", "homepage_banner");
        bundle.putString("userTier", customerTier);
        bundle.putString("shukranId", shukranId);
        intent = ReactNativeActivity.createReactActivityIntent(getContext(), "CBCCLandingScreen", bundle);
        getContext().startActivity(intent);
    }

    /**
     * The button and the card both open the landing screen with the same bundle keys and values.
     * Taps on other views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_know_more) {
            customerTier = ConfigurationManager.getCustomerTier(getContext());
            shukranId = ConfigurationManager.getShukranID(getContext());
            Intent intent;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isloggedInUser", isloggedInUser);
            bundle.putBoolean("isAdcbUser", isAdcbUser);
            bundle.putString("isFrom", "homepage_banner");
            bundle.putString("userTier", customerTier);
            bundle.putString("shukranId", shukranId);
            intent = ReactNativeActivity.createReactActivityIntent(getContext(), "CBCCLandingScreen", bundle);
            getContext().startActivity(intent);

        } else if (v.getId() == R.id.mainContent) {
            openCBCCRNPage();
        }
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Listens only for the "adcb_post_signin" action registered in setComponentData, and opens the
     * landing screen when it arrives.
     */
    private BroadcastReceiver refreshListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("adcb_post_signin")) {
                onAdcbSignedIn(ComponentCBCC.this);
            }
        }
    };

    @Override
    public void onError(int index, Errors errors, int script) {
        ShukranComponentDefaults.onError(this, index, errors, script);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }


    /**
     * Static entry point that lets the receiver open the landing screen for a given component.
     */
    static void onAdcbSignedIn(ComponentCBCC component) {
        component.openCBCCRNPage();
    }

    /**
     * Maps the customer type to the two flags and stores them in ConfigurationManager. An unknown
     * type is treated like "GUEST". A null type leaves both flags and the stored values unchanged.
     */
    private void checkIfUserCBCCMember(String customerType) {
        if (customerType != null) {
            switch (customerType) {
                case "CBCC_CUSTOMER":
                    isloggedInUser = isAdcbUser = true;
                    ConfigurationManager.getInstance().setLoggedinUser(isloggedInUser, isAdcbUser);
                    break;
                case "LOGGED_IN":
                    isloggedInUser = true;
                    isAdcbUser = false;
                    ConfigurationManager.getInstance().setLoggedinUser(isloggedInUser, isAdcbUser);
                    break;
                case "GUEST":
                    isloggedInUser = isAdcbUser = false;
                    ConfigurationManager.getInstance().setLoggedinUser(isloggedInUser, isAdcbUser);
                    break;
                default:
                    isloggedInUser = isAdcbUser = false;
                    ConfigurationManager.getInstance().setLoggedinUser(isloggedInUser, isAdcbUser);
            }
        }
    }

    /**
     * Tracks registration so repeated setComponentData calls register the receiver once, and
     * detaching unregisters it only when it is registered.
     */
    private boolean receiverRegistered;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            getContext().unregisterReceiver(refreshListener);
            receiverRegistered = false;
        }
    }

    @Override
    public void setComponentData(CommonComponentData<CommonData> data) {
        // A null wrapper or payload returns before the receiver is registered or any view is
        // changed.
        if (null == data || null == data.getData()) {
            Log.e(TAG, "Data in Action Button component is null");
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("adcb_post_signin");
        if (!receiverRegistered) {
            // From Android O onward the flags overload is used with RECEIVER_NOT_EXPORTED, so
            // broadcasts from other apps are not delivered to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getContext().registerReceiver(refreshListener, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(refreshListener, filter);
            }
            receiverRegistered = true;
        }
        CommonData componentData = data.getData();
        SpannableString spannableString;
        // The banner always uses the height-67 suffix, so the image URL ends in "?p=h67&dpr=2".
        String bannerImagePAth = getImageAspectRatio(67);

        String bannerUrl = componentData.getBannerImage() + bannerImagePAth;
        GlideImageLoader.load(ivCBCCcard, bannerUrl);
        String headerText;

        // The header and highlight text fall back to string resources when the payload leaves them
        // null.
        if (componentData.getText() != null) {
            headerText = componentData.getText();
        } else {
            headerText = this.getResources().getText(R.string.cbccTitle).toString();
        }
        String partialtext;
        if (componentData.getSubText() != null) {
            partialtext = componentData.getSubText();
        } else {
            partialtext = this.getResources().getString(R.string.highlightText);
        }

        // An app language of "ar", in any case, picks one background drawable, and every other
        // language picks the English one.
        if (ConfigurationManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
            cvCbccComp.setBackground(getContext().getDrawable(R.drawable.cbcc_homepage_banner));
        } else {
            cvCbccComp.setBackground(getContext().getDrawable(R.drawable.cbcc_homepage_banner_en));
        }

        if (headerText != null) {
            // The bold and gradient spans cover the first match of the highlight text only when it
            // is found in the header. For example, header "Get 5% back" with highlight "5% back"
            // gives start 4 and end 11.
            int startIditem = headerText.indexOf(partialtext);
            int endIdItem = startIditem + (partialtext).length();
            spannableString = new SpannableString(headerText);
            GradientSpan gradientSpan;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gradientSpan = new GradientSpan(getContext().getColor(R.color.gold_e3af36),
                        getContext().getColor(R.color.gold_FFE18D));
            } else {
                gradientSpan = null;
            }
            if (startIditem != -1 && endIdItem != -1) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIditem, endIdItem,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(gradientSpan, startIditem, endIdItem,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTitle.setText(spannableString);
        }

        // The flags are set before the click listeners are attached, so the first tap already
        // sends the current customer type's values.
        checkIfUserCBCCMember(data.getData().getCustomerType());


        btnKnowMore.setText(componentData.getButtonText());
        btnKnowMore.setOnClickListener(this);
        cvCbccComp.setOnClickListener(this);
        sendBroadcastForDefaultOnboarding(data);
    }

    /**
     * setPackage limits delivery to receivers in this app. The customer type is sent as it is,
     * even when null.
     */
    private void sendBroadcastForDefaultOnboarding(CommonComponentData<CommonData> data) {
        Intent cbccIntent = new Intent("cbcc_default_onboarding");
        cbccIntent.setPackage(getContext().getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("customer_type", data.getData().getCustomerType());
        cbccIntent.putExtras(bundle);
        getContext().sendBroadcast(cbccIntent);
    }


    @Override
    public void setScreenName(String scriptName) {
        ShukranComponentDefaults.setScreenName(this, scriptName);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack stateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, stateCallBack);
    }
}
