/*
 * Account screen logic shared by a guest variant and a signed-in variant, chosen by the static
 * factory from the guest flag in ConfigurationManager. Row clicks open web pages, contact, shop or
 * the country picker, and each click sends an analytics event. The country picker and the system
 * notification settings both return through onActivityResult, told apart by request code. A
 * confirmed country change and every language switch end in resetToHome, which restarts the app at
 * SplashActivity. The push switch and the two value labels are only read here, so they must hold
 * views before any setter or click handler runs.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.callstack.reactnativebrownfield.ReactNativeBrownfield;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.activity.ContactUsActivity;
import com.galnoto.shukran.modules.accounts.activity.ShopOurBrandsActivity;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.commons.widgets.ListenerAwareSwitchCompat;
import com.galnoto.shukran.modules.onboarding.activity.SelectCountryActivity;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.modules.webview.NoTitleWebViewActivity;
import com.galnoto.shukran.modules.webview.WebViewActivity;
import com.galnoto.shukran.nativemodules.TranslationBridgeNativeModule;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.ShukranLinksManager;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.push.PushIOUtils;

public class MyAccountFragmentBase extends StateBaseFragment implements View.OnClickListener {

    /**
     * Request code for the notification settings screen. It differs from the literal 2 used for
     * the country picker, which lets onActivityResult route each result.
     */
    private static final int REQUEST_NOTIFICATION_SETTINGS = 8348;
    ListenerAwareSwitchCompat switchPush;
    TextView txtAccountCountryValue;
    TextView txtAccountLanguageValue;

    /**
     * The guest flag is read at call time, so a fragment built before sign-in stays the guest
     * variant.
     */
    public static MyAccountFragmentBase newInstance() {
        if (ConfigurationManager.getInstance().isGuestUser()) {
            return new MyAccountGuestFragment();
        } else {
            return new MyAccountFragment();
        }
    }

    /**
     * Does nothing when detached. The cast assumes the host context is a FragmentActivity. The
     * dialog always offers the other language: a current "en" proposes Arabic, and any other
     * stored value proposes English.
     */
    public void createDialog(OnLanguageChangeListener listener) {
        if (getContext() != null) {
            String currentLanguage;
            currentLanguage = ConfigurationManager.getInstance().getAppLanguage();

            String message;
            if (currentLanguage.equals("en")) {
                message = StringsRepository.getString(R.string.message_lang_change_to_arabic, getContext());
            } else {
                message = StringsRepository.getString(R.string.message_lang_change_to_english, getContext());
            }
            new HelpDialog.Builder(((FragmentActivity) getContext()).getSupportFragmentManager())
                    .setTitle(StringsRepository.getString(R.string.change_language, getContext()))
                    .setLayout(R.layout.dialog_help_ar)
                    .setMessage(message)
                    .setButtonNegative(StringsRepository.getString(R.string.lang_text_dismiss, getContext()))
                    .setNegativeListener((dialog, id) -> dialog.dismiss())
                    .setButtonPositive(StringsRepository.getString(R.string.lang_text_confirm, getContext()))
                    .setPositiveListener((dialog, id) -> {
                        dialog.dismiss();
                        // Uses currentLanguage captured when the dialog was built, not re-read on
                        // tap. So "en" at build time sends "ar" to the listener even if the
                        // language changed meanwhile.
                        if (currentLanguage.equals("en")) {
                            listener.onLanguageChange("ar");
                        } else {
                            listener.onLanguageChange("en");
                        }
                    }).showDialog();

        }
    }

    @Override
    protected void showProgress() {
        // Assumes the host is a BaseActivity; when detached, getContext() is null and nothing is
        // shown.
        BaseActivity baseActivity = (BaseActivity) getContext();
        if (baseActivity != null) {
            baseActivity.showProgress(R.layout.progress);
        }
    }

    @Override
    public void hideProgress() {
        BaseActivity baseActivity = (BaseActivity) getContext();
        if (baseActivity != null) {
            baseActivity.hideDynamicProgress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the country picker. Of the other codes, only the notification settings
        // code is handled, and it re-reads the system permission. When notifications are still
        // blocked it passes false, so setNotification records the switch as off instead of opening
        // settings again in a loop.
        if (requestCode != 2) {
            if (requestCode == REQUEST_NOTIFICATION_SETTINGS && getContext() != null) {
                if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                    setNotification(true);
                } else {
                    setNotification(false);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with non-empty extras counts as a change. The extras themselves are
            // not read.
            if (data != null && data.getExtras() != null) {
                onCountryChangeSuccess();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stays empty for terms, privacy and unmatched ids, yet the analytics event below is still
        // sent with an empty section for those clicks.
        String sectionName = "";
        switch (v.getId()) {
            case R.id.include_accounts_preferences_country:
                // The displayed country name is passed so the picker knows the current selection.
                // Code 2 routes the result to onCountryChangeSuccess.
                startActivityForCountry(false, txtAccountCountryValue.getText().toString(), 2);
                sectionName = "Country";
                break;
            case R.id.include_terms_of_use:
                // The page is chosen by the index passed to prepareUrl: 3 here, 4 for privacy and
                // 0 for help.
                NoTitleWebViewActivity.Companion.newNoTitleWebActivity(ShukranLinksManager.getInstance().prepareUrl(3, getContext()), getContext());
                break;
            case R.id.include_privacy_policy:
                NoTitleWebViewActivity.Companion.newNoTitleWebActivity(ShukranLinksManager.getInstance().prepareUrl(4, getContext()), getContext());
                break;
            case R.id.include_accounts_details_help:
                NoTitleWebViewActivity.Companion.newNoTitleWebActivity(ShukranLinksManager.getInstance().prepareUrl(0, getContext()), getContext());
                sectionName = "Help";
                break;
            case R.id.include_accounts_details_contact:
                startActivity(new Intent(getContext(), ContactUsActivity.class));
                sectionName = "Contact";
                break;
            case R.id.include_accounts_details_shop:
                this.getContext().startActivity(new Intent(this.getContext(), ShopOurBrandsActivity.class));
                sectionName = "Shop Brands";
                break;
            default:
                break;
        }
        AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Account", "Tapped", sectionName);

    }

    /**
     * The web view state is cleared before the restart, and the analytics user property is
     * refreshed afterwards.
     */
    public void onCountryChangeSuccess() {
        // Clear web view on Country change
        WebViewActivity.Companion.destroyWebViewInternalStateAndResources(getActivity());
        // TO SPLASH SCREEN
        resetToHome();
        AnalyticsUtil.INSTANCE.setUserProperty(getContext());
    }

    /**
     * Finishing the host after launching the splash screen keeps back navigation from returning to
     * the old screen. This requires an attached context that is an Activity.
     */
    public void resetToHome() {
        Intent intent = new Intent(getContext(), SplashActivity.class);
        getContext().startActivity(intent);
        ((Activity) getContext()).finish();
    }

    public void setCountry(String countryName) {
        txtAccountCountryValue.setText(countryName);
    }

    protected void setLanguage(String language) {
        // The label names the target language: a null or "en" (any case) value offers Arabic, and
        // anything else offers English.
        if (language == null || language.equalsIgnoreCase("en")) {
            txtAccountLanguageValue.setText(StringsRepository.getString(R.string.change_to_arabic, getContext()));
        } else {
            txtAccountLanguageValue.setText(StringsRepository.getString(R.string.change_to_english, getContext()));
        }
    }

    /**
     * If the system allows notifications, the requested state is just recorded. If they are
     * blocked, a request to enable opens the system settings, whose result returns to
     * onActivityResult. A request to disable is recorded as off without leaving the app.
     */
    void setNotification(boolean isEnabled) {
        if (getContext() != null) {
            if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                setPushNotificationView(isEnabled);
            } else {
                if (isEnabled) {
                    // Notifications are blocked: open the app's notification settings
                    Intent intent = new Intent();
                    // API 26 and up use the public settings constants. Older releases get the same
                    // action as a raw string plus the app_package and app_uid extras.
                    if (Build.VERSION.SDK_INT >= 26) {//for Android Oreo , APP_NOTIFICATION_SETTINGS was added in this version
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getContext().getPackageName());
                        intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
                    }
                    startActivityForResult(intent, REQUEST_NOTIFICATION_SETTINGS);
                } else {
                    setPushNotificationView(false);
                }
            }
        }
    }

    /**
     * Keeps four places in step with one flag: the switch, the stored push status
     * ("user_enabled"/"user_disabled"), the push preference ("1"/"0") and the analytics events
     * ("On"/"Off", "Yes"/"No").
     */
    public void setPushNotificationView(boolean isEnabled) {
        switchPush.setCheckedSmart(isEnabled);
        String state;
        if (isEnabled) {
            ConfigurationManager.getInstance().setPushStatus(getContext(), "user_enabled");
            state = "On";
        } else {
            ConfigurationManager.getInstance().setPushStatus(getContext(), "user_disabled");
            state = "Off";
        }
        updatePushPreference(isEnabled);
        AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Account", "Tapped", "Push Notifications " + state);
        setFirebaseUserProperty("push_notification", isEnabled ? "Yes" : "No");
    }

    protected void setVersionText(View view) {
        TextView txtVersion = view.findViewById(R.id.tv_versionCode);
        // The stored version number is compared with a fixed threshold: above it the update
        // message is shown, otherwise the no-update message. Both messages format the same version
        // string.
        if (ConfigurationManager.getInstance().getVersionNumber() > 2026030600) {

            txtVersion.setText(StringsRepository.getString(R.string.app_version_update_msg, getContext(), "4.1.59"));
        } else {
            txtVersion.setText(StringsRepository.getString(R.string.app_version_no_update_msg, getContext(), "4.1.59"));
        }
    }

    /**
     * The extras are read by SelectCountryActivity. The result returns to onActivityResult with
     * the given requestCode, and only code 2 is treated as a country change.
     */
    protected void startActivityForCountry(boolean isFromOnboarding, String countryName, int requestCode) {
        Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
        intent.putExtra("is_from_on_boarding", isFromOnboarding);
        intent.putExtra("existing_selected_country_name", countryName);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The steps run in order: set the locale, update the label, store the push language, notify
     * React Native, refresh analytics, then restart. Any value other than "en" is handled as
     * Arabic.
     */
    protected void switchLanguage(String language) {
        LocaleHelper.setLocale(getContext(), language);
        setLanguage(language);
        // Null when React Native has no running context, in which case the event is skipped.
        TranslationBridgeNativeModule translationBridgeNativeModule = getTranslationBridge();
        if (language.equals("en")) {
            PushIOUtils.getInstance().setLanguagePreference(getContext(), "English");
            if (translationBridgeNativeModule != null)
                translationBridgeNativeModule.emitRnLanguageChangedEvent("en");
        } else {
            PushIOUtils.getInstance().setLanguagePreference(getContext(), "Arabic");
            if (translationBridgeNativeModule != null)
                translationBridgeNativeModule.emitRnLanguageChangedEvent("ar");
        }
        AnalyticsUtil.INSTANCE.setUserProperty(getContext());
        resetToHome();

    }

    // the React Native side only hears the language change once it runs
    private TranslationBridgeNativeModule getTranslationBridge() {
        // A new module wrapping the current context is built on each call. The cast assumes that
        // context is a ReactApplicationContext.
        ReactNativeHost host = ReactNativeBrownfield.getInstance().getReactNativeHost();
        ReactContext context = host.hasInstance() ? host.getReactInstanceManager().getCurrentReactContext() : null;
        return context != null ? new TranslationBridgeNativeModule((ReactApplicationContext) context) : null;
    }

    /**
     * Does nothing when detached. The preference is sent as the string "1" or "0", not as a
     * boolean.
     */
    public void updatePushPreference(boolean status) {
        if (getContext() != null) {
            if (status) {
                PushIOUtils.getInstance().setNotificationPreference(getContext(), "1");
            } else {
                PushIOUtils.getInstance().setNotificationPreference(getContext(), "0");

            }
        }
    }

    /**
     * Implemented by callers of createDialog. It receives the target language code, "en" or "ar",
     * after the dialog is dismissed.
     */
    public interface OnLanguageChangeListener {
        void onLanguageChange(String lang);
    }
}
