package com.galnoto.shukran.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.galnoto.shukran.modules.accounts.activity.ContactUsActivity;
import com.galnoto.shukran.modules.accounts.activity.ProfileDetailActivity;
import com.galnoto.shukran.modules.accounts.activity.ReceiptDetailsActivity;
import com.galnoto.shukran.modules.accounts.activity.ReceiptsAndTransactionsActivity;
import com.galnoto.shukran.modules.accounts.activity.ResetPasswordActivity;
import com.galnoto.shukran.modules.accounts.activity.RetroClaimActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranCalculatorActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranGoldActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranProgrammeDetailsActivity;
import com.galnoto.shukran.modules.brands.activity.BrandDetailsActivity;
import com.galnoto.shukran.modules.brands.activity.StoreDetailActivity;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.home.activity.ArticleDetailsActivity;
import com.galnoto.shukran.modules.home.activity.CampaignDetailsActivity;
import com.galnoto.shukran.modules.home.activity.EventDetailActivity;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.offers.OfferDetailsActivity;
import com.galnoto.shukran.modules.onboarding.activity.LookupActivity;
import com.galnoto.shukran.modules.onboarding.activity.SibelDownIntermediateActivity;
import com.galnoto.shukran.modules.onboarding.activity.VerifyAccountActivity;
import com.galnoto.shukran.modules.onboarding.activity.VerifyEmailLinkActivity;
import com.galnoto.shukran.modules.webview.WebViewActivity;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.analytics.EventParams;

import java.util.HashMap;
import java.util.Map;

public class ShukranLinksManager {

    private static ShukranLinksManager mShukranLinksManager;
    public static final String BRANDS_ADCB = "/adcb";
    public static final String EXTRA_DEEP_LINK_DATA = "DeepLinkData";
    public static final String KEY_ERROR = "e";
    public static final String KEY_ORIGIN = "origin";
    public static final String KEY_TOKEN = "token";
    public static final String CONTR_WELCOME_JOURNEY = "welcome_journey_otp";
    public static final String CONST_PID = "pid";
    public static final String CONST_CATEGORY = "category=";
    public final String HYPHEN = "-";

    // Controllers mapping for mobile App
    private final String CONTR_OFFERS = "offers";
    private final String CONTR_NEWS = "news";
    private final String CONTR_EVENTS = "events";
    private final String CONTR_BRANDS = "brands";
    private final String CONTR_STORES = "stores";
    private final String CONTR_RECEIPTS_DETAIL = "ReceiptsAndTransactions";
    private final String CONTR_PROGRAMS = "programs";
    private final String CONTR_GOLD = "goldAdvantage";
    private final String CONTR_VERIFY_EMAIL_OTP = "verify_otp_email";
    private final String CONTR_COMPLETE_PROFILE_PID = "onboarding_fallback_complete_profile";
    private final String CONTR_RESET_PASSWORD = "reset_password";
    private final String CONTR_SIGN_IN = "signin";
    private final String CONTR_PROFILE = "profile";
    private final String CONTR_RECEIPTS = "receipts";
    private final String CONTR_CONTACT_US = "contact-us";
    private final String CONTR_GOLD_ADVANTAGE = "gold-advantage";
    private final String CONTR_CLAIM_SHUKRANS = "claim-your-shukrans";
    private final String CONTR_SHUKRAN_CALCULATOR = "calculator";
    private final String CONTR_OFFERS_LISTING = "offer-listing";
    private final String CONTR_BRAND_LISTING = "brand-listing";
    private final String CONTR_ABOUT_SHUKRAN = "about-shukran";
    private final String CONTR_PRIVACY_POLICY = "privacy-policy";
    private final String CONTR_TERMS_OF_USE = "terms-of-use";
    private final String CONTR_CAMPAIGN = "campaigns";
    private final String CONTR_SHUKRAN_DETAILS = "my-account/shukran";
    private final String CONTR_ENTERTAINER_OFFER_LIST = "tierOffers";
    private final String CONTR_ENTERTAINER_OFFER_DETAIL = "tier-offers-detail";

    /**
     * Keys are controller path segments or pid values. Several keys share an activity: both gold
     * keys use ShukranGoldActivity, and the three listing keys use HomeActivity.
     */
    private Map<String, Class<?>> map = new HashMap<>();

    public ShukranLinksManager() {
        if (mShukranLinksManager != null) {
            // Once an instance exists, direct construction throws, so only getInstance should
            // create it.
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

        this.map.put(CONTR_OFFERS, OfferDetailsActivity.class);
        this.map.put(CONTR_NEWS, ArticleDetailsActivity.class);
        this.map.put(CONTR_EVENTS, EventDetailActivity.class);
        this.map.put(CONTR_BRANDS, BrandDetailsActivity.class);
        this.map.put(CONTR_STORES, StoreDetailActivity.class);
        this.map.put(CONTR_RECEIPTS_DETAIL, ReceiptDetailsActivity.class);
        this.map.put(CONTR_PROGRAMS, ShukranProgrammeDetailsActivity.class);
        this.map.put(CONTR_GOLD, ShukranGoldActivity.class);
        this.map.put(CONTR_GOLD_ADVANTAGE, ShukranGoldActivity.class);
        this.map.put(CONTR_VERIFY_EMAIL_OTP, VerifyEmailLinkActivity.class);
        this.map.put(CONTR_COMPLETE_PROFILE_PID, SibelDownIntermediateActivity.class);
        this.map.put(CONTR_RESET_PASSWORD, ResetPasswordActivity.class);
        this.map.put(CONTR_SIGN_IN, LookupActivity.class);
        this.map.put(CONTR_PROFILE, ProfileDetailActivity.class);
        this.map.put(CONTR_RECEIPTS, ReceiptsAndTransactionsActivity.class);
        this.map.put(CONTR_CONTACT_US, ContactUsActivity.class);
        this.map.put(CONTR_CLAIM_SHUKRANS, RetroClaimActivity.class);
        this.map.put(CONTR_SHUKRAN_CALCULATOR, ShukranCalculatorActivity.class);
        this.map.put(CONTR_OFFERS_LISTING, HomeActivity.class);
        this.map.put(CONTR_BRAND_LISTING, HomeActivity.class);
        this.map.put(CONTR_ENTERTAINER_OFFER_LIST, HomeActivity.class);
        this.map.put(CONTR_WELCOME_JOURNEY, VerifyAccountActivity.class);
        this.map.put(CONTR_CAMPAIGN, CampaignDetailsActivity.class);
    }

    /**
     * Resolves a deep link. ADCB and tier links go to React Native screens, known controllers at
     * segment 3 go to native activities, and everything else goes to the web view.
     */
    private Intent getActivityIntent(String url,Context context,String controllerPath,String[] controllerPathSplittedArray, String categoryPath) {
        String controllerType = null;
        Intent intent = null;
        Boolean isShukranTierBenefitsEnabled = (Boolean) PreferencesManager.getBoolean(context, "tier_benefits");

        if (controllerPathSplittedArray.length > 1) {
            // The ADCB check looks anywhere in the URL and runs before the tier and segment
            // checks. Any link with at least two segments that contains "/adcb" therefore opens
            // the React Native landing screen.
            if (url.contains(BRANDS_ADCB)) {
                String customerTier = ConfigurationManager.getCustomerTier(context);
                String shukranId = ConfigurationManager.getShukranID(context);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isloggedInUser", ConfigurationManager.getInstance().getLoggedInUser());
                bundle.putBoolean("isAdcbUser", ConfigurationManager.getInstance().getAdcbUser());
                bundle.putString("isFrom", "crm_deeplink");
                bundle.putString("userTier",customerTier);
                bundle.putString("shukranId",shukranId);
                intent = ReactNativeActivity.createReactActivityIntent(context, "CBCCLandingScreen",
                        bundle);
                return intent;
            } else if (!ConfigurationManager.getInstance().isGuestUser() && url.contains(CONTR_SHUKRAN_DETAILS) && isShukranTierBenefitsEnabled){
                Bundle bundle = new Bundle();
                bundle.putString("actionPath", "user/tier/card");
                 intent = ReactNativeActivity.createReactActivityIntent(context, "ReactApp",
                        bundle);
                return intent;
            }
            else if (!ConfigurationManager.getInstance().isGuestUser() && url.contains(CONTR_ENTERTAINER_OFFER_DETAIL) && isShukranTierBenefitsEnabled){
                Bundle bundle = new Bundle();
                bundle.putString("merchantId", "2");
                intent = ReactNativeActivity.createReactActivityIntent(context, "EntertainerDetails", bundle);
                // The tier analytics event is sent only once a tier status value has been set.
                if(Constants.tierStatusValue != null) {
                    AnalyticsUtil.INSTANCE.sendEvents(context, EventParams.getTierEvent(), "click", "tier benefits");
                }
                return intent;
            } else if (controllerPathSplittedArray.length <= 3) {
                intent = getWebViewIntent(url, context);
                return intent;
            } else {
                controllerType = controllerPathSplittedArray[3];
                // Cases match the controller segment case-sensitively. Default sits before the
                // listing cases, but Java matches labels regardless of their order, and default
                // ends in its own break.
                switch (controllerType) {

                    case CONTR_TERMS_OF_USE:
                    case CONTR_PRIVACY_POLICY:
                    case CONTR_ABOUT_SHUKRAN:
                        intent = getWebViewIntent(url,context);
                        break;

                    case CONTR_SIGN_IN:
                    case CONTR_PROFILE:

                        // Guests go to LookupActivity. Only the profile link adds a navigation
                        // path in "state_bundle"; signin opens it without one.
                        if (ConfigurationManager.getInstance().isGuestUser()) {
                            // Launch Lookup page
                            Bundle bundle = null;
                            if (CONTR_PROFILE.equals(controllerPathSplittedArray[3])) {
                                bundle = new Bundle();
                                bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH, "app:edit_profile");
                            }
                            intent = new Intent(context, LookupActivity.class);
                            if (bundle != null) {
                                intent.putExtra("state_bundle", bundle);
                            }
                        } else if (controllerPathSplittedArray[3].equalsIgnoreCase(CONTR_SIGN_IN)) {
                            intent = new Intent(context, HomeActivity.class);
                        } else {

                            intent = mappedIntent(url, context, controllerPath);
                        }

                        break;

                    case CONTR_CLAIM_SHUKRANS:
                    case CONTR_RECEIPTS:
                        // Segment 1 must equal the configured country in lower case, e.g. "ae" for
                        // "AE". Links for another country open in the web view instead of native
                        // screens.
                        if (ConfigurationManager.getInstance().getCountryISO().toLowerCase().equals(controllerPathSplittedArray[1])) {
                            if (ConfigurationManager.getInstance().isGuestUser()) {
                                Bundle bundle = null;
                                switch (controllerType) {

                                    case CONTR_RECEIPTS:
                                        bundle = new Bundle();
                                        bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH, "app:receipts");
                                        break;

                                    case CONTR_CLAIM_SHUKRANS:
                                        bundle = new Bundle();
                                        bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH, "app:claim_your_shukrans");
                                        break;
                                }
                                intent = new Intent(context, LookupActivity.class);
                                if (bundle != null) {
                                    intent.putExtra("state_bundle", bundle);
                                }
                            } else {
                                intent = mappedIntent(url, context, controllerPath);
                            }
                        } else {
                            intent = getWebViewIntent(url, context);
                        }
                        break;
                        default:
                            if (ConfigurationManager.getInstance().getCountryISO().toLowerCase().equals(controllerPathSplittedArray[1]))
                                intent = mappedIntent(url, context, controllerPath);
                            else
                                intent = getWebViewIntent(url, context);
                            break;

                        case CONTR_OFFERS_LISTING :
                        case CONTR_BRAND_LISTING :
                            case  CONTR_ENTERTAINER_OFFER_LIST:
                            // Listings open natively only for the configured country, and only
                            // when sign-in was skipped or the user is not a guest; otherwise the
                            // web view is used. All three listing keys map to HomeActivity, so the
                            // navigation path in "state_bundle", with categoryPath as the
                            // sub-path, is what tells them apart.
                            if (ConfigurationManager.getInstance().getCountryISO().toLowerCase().equals(controllerPathSplittedArray[1]) && (PreferencesManager.getBoolean(context, "sign_in_skipped") || !ConfigurationManager.getInstance().isGuestUser())) {
                                intent = mappedIntent(url, context, controllerPath);
                                // mappedIntent returns null when no key matches, and null is then
                                // returned.
                                if (intent != null) {
                                    Bundle bundle;
                                    switch (controllerType) {

                                        case CONTR_OFFERS_LISTING:
                                            bundle = new Bundle();
                                            bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH, "app:offer_listing");
                                            bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_SUB_NAVIGATION_PATH, categoryPath);
                                            break;

                                        case CONTR_ENTERTAINER_OFFER_LIST:
                                            bundle = new Bundle();
                                            bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH, "app:entertainer_Offerlist");
                                            bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_SUB_NAVIGATION_PATH, categoryPath);
                                            break;
                                        case CONTR_BRAND_LISTING :
                                            bundle = new Bundle();
                                            bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH, "app:brand_listing");
                                            bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_SUB_NAVIGATION_PATH, categoryPath);
                                            break;
                                        default:
                                            bundle = null;
                                    }

                                    if (bundle != null) {
                                        intent.putExtra("state_bundle", bundle);
                                    }
                                }
                            }
                            else {
                                intent = getWebViewIntent(url, context);
                                break;
                            }
                    }
            }

            return intent;
        }
        else{
            // A path with fewer than two segments also opens in the web view.
            intent = getWebViewIntent(url, context);
            return intent;
        }
    }

    /**
     * Builds a click path from the class path and the last part of the given click path.
     */
    private String getClickPath(String classPath, String clickPath) {
        if (!TextUtils.isEmpty(clickPath)) {
            // lastIndexOf returns -1 when there is no hyphen, so after adding one, 0 means none
            // was found.
            int lastHyphenIndex = clickPath.lastIndexOf(HYPHEN) + 1;
            String clickPathArr[] = null, lastClickPath;

            if (lastHyphenIndex > 0) {
                lastClickPath = clickPath.substring(lastHyphenIndex);
            } else {
                clickPathArr = clickPath.split("/");
                lastClickPath = clickPathArr[clickPathArr.length - 1];
            }

            return classPath + "/" + lastClickPath;
        } else {
            return null;
        }
    }

    public static ShukranLinksManager getInstance() {
        if (mShukranLinksManager == null) {
            synchronized (ShukranLinksManager.class) {
                mShukranLinksManager = new ShukranLinksManager();
            }
        }
        return mShukranLinksManager;
    }

    private Intent getWebViewIntent(String url, Context context) {
        Intent intent;
        intent = new Intent(context, WebViewActivity.class);
        // Links with the app scheme are opened on the website domain instead.
        url = url.contains("shukran://") ? url.replace("shukran://", "https://www.loyalty-rewards.example/") : url;
        intent.putExtra("click_path", url);

        return intent;
    }

    private Intent mappedIntent(String url, Context context, String controller) {
        String[] segments = TextUtils.isEmpty(controller) ? new String[0] : controller.split("/");
        String parsed = segments.length > 3 && map.containsKey(segments[3]) ? segments[3] : null;
        for (String str : map.keySet()) {
            // When segment 3 is not a key, keys are tried in HashMap iteration order, which is
            // unspecified. The first key found anywhere in the URL wins, so a URL containing
            // several keys, such as "offers" and "brands", can resolve to either.
            if (parsed != null ? str.equals(parsed) : (url.contains(str) || url.equals(str))) {
                Intent intent = new Intent(context, map.get(str));
                if (!TextUtils.isEmpty(controller))
                    intent.putExtra("click_path", getClickPath(str, controller));
                return intent;
            }
        }
        return null;
    }

    private void sendFirebaseCampaignData(String url, Context context) {
        if (url.contains("utm_campaign")) {
            // Returns when "?" is the last character, leaving no query to parse.
            if (url.length() <= url.indexOf("?") + 1)
                return;

            String queryParams = url.substring(url.indexOf("?") + 1);
            String[] params = queryParams.split("&");
            Bundle campaignData = new Bundle();
            String[] keyValue;
            for (String param : params) {
                // Values are split on "=" and not URL-decoded. Only the piece after the first "="
                // is kept, so "a=b=c" stores "b".
                keyValue = param.split("=");
                // Skip parameters without a value
                if (keyValue.length < 2)
                    continue;
                // utm_ keys lose their prefix, e.g. "utm_source=mail&utm_campaign=spring" gives
                // source=mail and campaign=spring. Other keys are copied under their own name.
                switch (keyValue[0]) {
                    case "utm_source":
                        campaignData.putString("source", keyValue[1]);
                        break;
                    case "utm_medium":
                        campaignData.putString("medium", keyValue[1]);
                        break;
                    case "utm_campaign":
                        campaignData.putString("campaign", keyValue[1]);
                        break;
                    case "utm_term":
                        campaignData.putString("term", keyValue[1]);
                        break;
                    case "utm_content":
                        campaignData.putString("content", keyValue[1]);
                        break;
                    default:
                        campaignData.putString(keyValue[0], keyValue[1]);
                }
            }
            // Both analytics events receive the same bundle.
            AnalyticsUtil.INSTANCE.campaignDataEvent(context, campaignData);
            AnalyticsUtil.INSTANCE.appOpenEvent(context, campaignData);
        }
    }

    public HashMap<String, String> getData(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Returns null when there is no intent or no extras. getIntentForParcelableObject
                // stores its data under this key.
                return (HashMap<String, String>) extras.getSerializable(EXTRA_DEEP_LINK_DATA);
            }
        }
        return null;
    }

    public Intent getIntent(String urlStr, Context context) {
        Intent intent = null;
        String controllerPath;
        String categoryPath = null;
        String[] controllerPathSplittedArray;
        if (!TextUtils.isEmpty(urlStr)) {
            try {

                // checking for category from deep link if yes extract its value
                if (urlStr.contains("?")) {
                    // The path starts at the first "com" in the URL. For a host ending in com
                    // followed by /ae/en/offers/sale-12?category=food, it is
                    // "com/ae/en/offers/sale-12", which splits into com, country, language,
                    // controller and slug. A URL without "com" makes substring throw, and the
                    // catch below turns that into a null intent.
                    controllerPath = urlStr.substring(urlStr.indexOf("com"), urlStr.indexOf("?"));
                    if (urlStr.contains(CONST_CATEGORY)) {
                        // categoryPath keeps the "category=" prefix and every query parameter
                        // after it, e.g. "category=food&utm_source=mail".
                        categoryPath = urlStr.substring(urlStr.indexOf(CONST_CATEGORY));
                    }
                } else {
                    controllerPath = urlStr.substring(urlStr.indexOf("com"));
                }
                controllerPathSplittedArray = controllerPath.split("/");
                intent = getActivityIntent(urlStr,context,controllerPath,controllerPathSplittedArray,categoryPath);
            } catch (Exception e) {
                // Any parsing failure, including a URL without "com", leaves the intent null.
                e.printStackTrace();
            } finally {
                // Campaign data is reported in finally, so it is sent even when parsing fails.
                sendFirebaseCampaignData(urlStr, context);
            }
        }

        return intent;
    }

    public Intent[] getIntentForParcelableObject(HashMap<String, String> data, Context context) {

        String controllerPath = "";
        if (data != null) {
            // Without a pid value no intent is built and null is returned.
            controllerPath = data.get(CONST_PID);
            if (controllerPath != null) {
                // a pid names its controller exactly (onboarding_fallback_complete_profile also contains "profile")
                Intent intent = map.containsKey(controllerPath) ? new Intent(context, map.get(controllerPath)) : mappedIntent(controllerPath, context, "");
                if (intent != null) {
                    intent.putExtra(EXTRA_DEEP_LINK_DATA, data);
                    // The returned pair is a back stack with the target last, so HomeActivity, or
                    // LookupActivity for the welcome journey, sits below it.
                    if (controllerPath.contentEquals(CONTR_WELCOME_JOURNEY)) {
                        Intent lookupIntent = new Intent(context, LookupActivity.class);
                        return new Intent[]{lookupIntent, intent};
                    } else {
                        return new Intent[]{new Intent(context, HomeActivity.class), intent};
                    }
                }
            }
        }
        return null;
    }

    public String prepareUrl(int urlConstant, Context context){
        String url = "";
        // Constants 2 and 3 both give the terms page; any other value returns an empty string.
        switch (urlConstant){

            case 0: // FAQ page
                // No separator is added after the domain URL, so it must end in "/". With country
                // "AE" and language "EN" the result is the domain followed by "ae/en/faqsApps".
                url = ConfigurationManager.getInstance().getDomainURl() + ConfigurationManager.getInstance().getCountryISO().toLowerCase() + "/" + ConfigurationManager.getInstance().getAppLanguage().toLowerCase() + "/faqsApps";
                break;
            case 2:
            case 3: // terms of use page
                url = ConfigurationManager.getInstance().getDomainURl() + ConfigurationManager.getInstance().getCountryISO().toLowerCase() + "/" + ConfigurationManager.getInstance().getAppLanguage().toLowerCase() + "/termsofuseApps";
                break;
            case 1: // contact us page
                url = ConfigurationManager.getInstance().getDomainURl() + ConfigurationManager.getInstance().getCountryISO().toLowerCase() + "/" + ConfigurationManager.getInstance().getAppLanguage().toLowerCase() + "/contactUsApps";
                break;
            case 4: // privacy policy page
                url = ConfigurationManager.getInstance().getDomainURl() + ConfigurationManager.getInstance().getCountryISO().toLowerCase() + "/" + ConfigurationManager.getInstance().getAppLanguage().toLowerCase() + "/privacyApps";
                break;
        }
        return url;
    }

}
