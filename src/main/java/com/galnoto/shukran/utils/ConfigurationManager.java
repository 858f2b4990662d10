/*
 * Holds the app's session, locale and remote configuration state in one shared instance, stored
 * mostly through PreferencesManager with a few values cached in fields. init must run first,
 * because it supplies the Context that most methods pass to PreferencesManager and preloads the
 * token pair and device id. Remote configuration comes in through updateConfig, which caches the
 * URLs and flags and stores the whole ConfigModel as JSON. getConfigurationData parses that JSON
 * again on every call, and the feature-flag and per-country tier lookups are built on it. Login
 * data goes in through saveUserDetails and saveTokens, getAuth builds the authorization value from
 * the cached pair, and clearUserData or resetUserDataAndConfig remove it again.
 */
package com.galnoto.shukran.utils;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.ConfigModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.TierConfigFlagModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.TierOnBoardingTextModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Token;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;

import com.google.gson.Gson;

public class ConfigurationManager {
    public static final String ACCESS_TOKEN = "access_token";
    public static final String ACCESS_TOKEN_TYPE = "token_type";
    public static final String REFRESH_TOKEN = "refresh_token";
    /**
     * volatile makes a fully constructed instance visible to other threads under the
     * double-checked locking in getInstance.
     */
    private static volatile ConfigurationManager mConfigurationManager;
    /**
     * Null until init runs, so any preference, config or carrier call made before init has no
     * Context to work with.
     */
    public Context mContext;
    private String accessToken;
    private String tokenType;
    private int versionNumber;
    private String domainURl;
    private String hostUrl;
    private String deviceId;
    /**
     * Cache of the stored "user_hash"; an empty value makes getUserHash read preferences again,
     * which is why clearUserData resets it to "".
     */
    private String mUserHash = "";
    /**
     * Kept in memory only and never written to preferences, so it is lost when the process
     * restarts.
     */
    private Location location = null;
    private boolean isInMaintenance;
    private boolean isForceUpdate;
    private boolean isrecaptchaEnabled;

    /**
     * Throws if an instance already exists, so a second instance can't be made by reflection once
     * getInstance has created one.
     */
    private ConfigurationManager() {
        if (mConfigurationManager != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * The first null check avoids locking once the instance exists, and the second, made inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static ConfigurationManager getInstance() {
        if (mConfigurationManager == null) { // if there is no instance available... create new one
            synchronized (ConfigurationManager.class) {
                if (mConfigurationManager == null) {
                    mConfigurationManager = new ConfigurationManager();
                }
            }
        }

        return mConfigurationManager;
    }



    /**
     * Builds a Bundle of profile fields under fixed "DATA_" keys; cardNo goes through
     * String.valueOf, so it becomes text whatever its type.
     */
    public Bundle getUserAttributes(ProfileDetailsModel profileDetailsModel) {
        Bundle userAttributes = new Bundle();
        userAttributes.putString("DATA_EMAIL", profileDetailsModel.email);
        userAttributes.putString("DATA_PROF_NAME", profileDetailsModel.userName);
        userAttributes.putString("DATA_DOB", profileDetailsModel.dob);
        userAttributes.putString("DATA_CARD_NUMBER", String.valueOf(profileDetailsModel.cardNo));
        // A null gender leaves out "DATA_GENDER" entirely, while any value other than "M" or "m"
        // (for example "F" or "X") is mapped to "female".
        if (profileDetailsModel.gender != null) {
            if (profileDetailsModel.gender.equalsIgnoreCase("M")) {
                userAttributes.putString("DATA_GENDER", "male");
            } else {
                userAttributes.putString("DATA_GENDER", "female");
            }
        }
        userAttributes.putString("DATA_PHONE", profileDetailsModel.mobile);
        // The notification settings are numeric flags, and any non-zero value, such as 1 or 2,
        // counts as enabled.
        userAttributes.putBoolean("DATA_PUSH_NOTIFICATION_STATUS", profileDetailsModel.pushNotifications != 0);
        userAttributes.putBoolean("DATA_EMAIL_NOTIFICATION_STATUS", profileDetailsModel.emailNotifications != 0);
        userAttributes.putBoolean("DATA_SMS_NOTIFICATION_STATUS", profileDetailsModel.smsNotifications != 0);
        return userAttributes;
    }

    /**
     * Only the exact language code "ar" picks the Arabic name; every other language gets the
     * English name.
     */
    public String getCountryName() {
        if (getAppLanguage().equals("ar")) {
            return PreferencesManager.getString(mContext, "country_name_ar");
        } else {
            return PreferencesManager.getString(mContext, "country_name");
        }
    }

    public int getCountryId() {
        return PreferencesManager.getInt(mContext, "country_id");
    }

    // returns the tier onboarding text for the current country
    public String getTierOnBoardingTextModel() {
        // Scans the configured list in order and returns the value of the first entry whose
        // country matches getCountryId; with no match, no config, or any exception (for example an
        // entry with a null country) the result is "".
        String  tierOnBoardingTextModel="";
        try {
            if (ConfigurationManager.getInstance() != null
                    && ConfigurationManager.getInstance().getConfigurationData() != null && ConfigurationManager.getInstance().getConfigurationData().getTierOnBoardingTextModel() != null) {
                for (TierOnBoardingTextModel model : ConfigurationManager.getInstance().getConfigurationData().getTierOnBoardingTextModel()) {
                    if (model.getCountry().intValue() == ConfigurationManager.getInstance().getCountryId()) {
                        return  model.getValue();

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tierOnBoardingTextModel;
    }

    /**
     * Same lookup as getTierOnBoardingTextModel over the tier flag list, with false returned when
     * nothing matches or a step throws.
     */
    public Boolean getTierBasedOnCountry() {
        try {

            if (ConfigurationManager.getInstance() != null
                    && ConfigurationManager.getInstance().getConfigurationData() != null && ConfigurationManager.getInstance().getConfigurationData().getTierChanegs() != null) {
                for (TierConfigFlagModel model : ConfigurationManager.getInstance().getConfigurationData().getTierChanegs()) {
                    if (model.getCountry().intValue() == ConfigurationManager.getInstance().getCountryId()) {
                        return model.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads lazily from preferences on first use; setDeviceId keeps the field and the stored value
     * in step.
     */
    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = PreferencesManager.getString(mContext, "com.galnoto.shukran.google.advertisement.id");
        }
        return deviceId;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public boolean getrecaptchaEnabled() {
        Log.d("LookupActivity", "LookupActivity getrecaptchaEnabled isrecaptchaEnabled. " + isrecaptchaEnabled);
        return isrecaptchaEnabled;
    }

    /**
     * Reloads both parts from preferences when either one is null. clearUserData sets them to ""
     * rather than null, so after a logout no reload happens and the result is a single space until
     * new tokens are set.
     */
    public String getAuth() {
        if (this.accessToken == null || this.tokenType == null) {
            this.tokenType = PreferencesManager.getString(mContext, ConfigurationManager.ACCESS_TOKEN_TYPE);

            this.accessToken = PreferencesManager.getString(mContext, ConfigurationManager.ACCESS_TOKEN);
        }

        // The value is the token type, a space and the token, so type "T" and token "X" give "T
        // X".
        return tokenType + " " + accessToken;
    }


    /**
     * An empty cached host makes reloadConfig run first, so this always returns either the stored
     * value or the built-in default.
     */
    public String getAPIBaseUrl() {
        if (TextUtils.isEmpty(hostUrl)) {
            reloadConfig();
        }
        return hostUrl;
    }

    public String getDomainURl() {
        if (TextUtils.isEmpty(domainURl)) {
            reloadConfig();
        }
        return domainURl;
    }


    /**
     * Saves the configuration values in shared preferences.
     */
    public void updateConfig(ConfigModel configModel) {
        // The fields are updated before anything is written, so getAPIBaseUrl and getDomainURl see
        // the new values at once, with no reload needed.
        hostUrl = configModel.getApiBaseUrl();
        domainURl = configModel.getDomainURL();
        versionNumber = configModel.getVersionNumber();
        Log.d("LookupActivity", "LookupActivity updateConfig getRecaptchaEnabled" + configModel.getRecaptchaEnabled());
        isrecaptchaEnabled = configModel.getRecaptchaEnabled();

        // The serialized model is kept in Constants.LocaleConfig as well as in preferences under
        // "config_data", which is the key getConfigurationData parses.
        Gson gson = new Gson();
        String json = gson.toJson(configModel);
        try {
            if (json == null) {
                json = Constants.LocaleConfig;
            } else {
                Constants.LocaleConfig = json;
            }
        } catch (Exception e) {
            json = Constants.LocaleConfig;
        }
        PreferencesManager.set(mContext, "config_data", json);
    }

    // Falls back to the built-in defaults when the stored configuration is missing or unreadable
    private void reloadConfig() {
        try {
            // getConfigurationData returns null when nothing has been stored, so the getter calls
            // below throw, and the catch block then applies all three defaults.
            ConfigModel configModel = getConfigurationData();
            if (!TextUtils.isEmpty(configModel.getApiBaseUrl())) {
                hostUrl = configModel.getApiBaseUrl();
            } else {
                hostUrl = "https://api.loyalty.example/api/v1/";
            }
            if (!TextUtils.isEmpty(configModel.getDomainURL())) {
                domainURl = configModel.getDomainURL();
            } else {
                domainURl = "https://loyalty.example/";
            }
            // The version number is copied as it stands, since it has no fallback when the config
            // parses.
            versionNumber = configModel.getVersionNumber();
        }catch(Exception e){
            // Used when the stored config is missing or can't be read, so callers of the URL
            // getters never get an empty value.
            hostUrl = "https://api.loyalty.example/api/v1/";
            domainURl = "https://loyalty.example/";
            versionNumber = 2026030600;
        }
    }

    public void clearUserData() {
        // Set to "" rather than null, so getAuth will not pull tokens back out of preferences
        // after this call.
        tokenType = "";
        accessToken = "";
        PreferencesManager.clearData(mContext, ConfigurationManager.ACCESS_TOKEN);
        PreferencesManager.clearData(mContext, ConfigurationManager.ACCESS_TOKEN_TYPE);
        PreferencesManager.clearData(mContext, "tier_benefits");
        PreferencesManager.clearData(mContext, "TIER_STATUS");
        PreferencesManager.clearData(mContext, "SHUKRAN_ID");
        PreferencesManager.clearData(mContext, "isloggedInUser");
        PreferencesManager.clearData(mContext, "isAdcbUser");
        PreferencesManager.clearData(mContext, "user_hash");
        mUserHash = "";
        // fingerprint sign-in reuses the member's refresh token (and its id, see invalidateFingerPrintToken)
        if (!FingerPrintUtil.isUserEnabledFp(mContext)) {
            // The refresh token and "user_id" are only removed when fingerprint sign-in is off, so
            // a fingerprint user can sign in again after logout.
            clearRefreshToken();
            PreferencesManager.clearData(mContext, "user_id");
        }
    }

    public void clearRefreshToken() {
        PreferencesManager.clearData(mContext, REFRESH_TOKEN);
    }

    private void force403() {
        this.accessToken = "Some Random Strings Sddwerewrewrewrwerewree";
        PreferencesManager.set(mContext, REFRESH_TOKEN, "Some Random Strings Sddwerewrewrewrwerewree");
    }

    /**
     * Must be called with a Context before any preference-backed method; it also loads the token
     * pair and device id into their caches.
     */
    public void init(Context context) {
        mContext = context;
        this.tokenType = PreferencesManager.getString(context, ConfigurationManager.ACCESS_TOKEN_TYPE);
        this.accessToken = PreferencesManager.getString(mContext, ConfigurationManager.ACCESS_TOKEN);
        this.deviceId = PreferencesManager.getString(mContext, "com.galnoto.shukran.google.advertisement.id");
    }


    /**
     * Unlike clearUserData alone, this clears the refresh token in every case and then switches
     * fingerprint sign-in off.
     */
    public void resetUserDataAndConfig() {
        clearUserData();
        clearRefreshToken();
        clearFingerPrintUtils();
    }

    public void clearFingerPrintUtils() {
        FingerPrintUtil.setFingerPrintStatus(mContext, false);
    }

    /**
     * Turns fingerprint sign-in off when the signed-in user's id differs from the stored
     * "user_id", so one member's saved credentials can't be reused for another.
     */
    public void invalidateFingerPrintToken(BaseResponseDataModel<UserInfo> responseDataModel, Context context) {
        if (responseDataModel != null) {
            if (responseDataModel.getData() != null && responseDataModel.getData().user != null) {
                try {
                    // The stored id is read as an int first, matching how saveUserDetails writes
                    // it.
                    if (PreferencesManager.getInt(context, "user_id")
                            != responseDataModel.getData().user.getId().intValue()) {
                        FingerPrintUtil.setFingerPrintStatus(context, false);
                    }
                } catch (ClassCastException e) {
                    // A ClassCastException means the stored value was saved as a long, so the
                    // comparison is repeated with a long read.
                    if (PreferencesManager.getLong(context, "user_id") != responseDataModel.getData().user.getId().intValue()) {
                        FingerPrintUtil.setFingerPrintStatus(context, false);
                    }
                }
            }
        }
    }

    public String getAppLanguage() {
        // Defaults to "en" when no language has been saved.
        return PreferencesManager.getString(mContext, "app_language", "en");
    }

    public void setAppLanguage(String language) {
        PreferencesManager.set(mContext, "app_language", language);
    }

    public void setUserLocation(Location location) {
        this.location = location;
    }

    public Location getUserLocationObject() {
        return location;
    }

    /**
     * Caches and stores the access token and type through setTemporaryAuthData, then stores the
     * refresh token separately.
     */
    public void saveTokens(Token tokens) {
        setTemporaryAuthData(tokens.getTokenType(), tokens.getAccessToken());
        PreferencesManager.set(mContext, REFRESH_TOKEN, tokens.getRefreshToken());
    }

    /**
     * A null argument does nothing; the token and user parts are each skipped when absent, so a
     * partial response updates only what it carries.
     */
    public void saveUserDetails(UserInfo data) {
        if (data != null) {
            PreferencesManager.set(mContext, "tier_benefits", data.tierBenefits);
            if (data.token != null) {
                saveTokens(data.token);
            }
            if (data.user != null) {
                // Stored as an int, which is the type invalidateFingerPrintToken reads first.
                PreferencesManager.set(mContext, "user_id", data.user.getId().intValue());
                PreferencesManager.set(mContext, "user_hash", data.user.getHash());
            }
        }
    }

    public Boolean getAdcbUser() {
        return PreferencesManager.getBoolean(mContext, "isAdcbUser");
    }

    public Boolean getLoggedInUser() {
        return PreferencesManager.getBoolean(mContext, "isloggedInUser");
    }

    public void setLoggedinUser(Boolean isLoggedInUser, Boolean isADCB) {
        PreferencesManager.set(mContext, "isloggedInUser", isLoggedInUser.booleanValue());
        PreferencesManager.set(mContext, "isAdcbUser", isADCB.booleanValue());
    }

    public boolean isGuestUser() {
        // Reads the stored token rather than the cached field, so a user counts as a guest exactly
        // when no non-empty access token is saved.
        return TextUtils.isEmpty(PreferencesManager.getString(mContext, ACCESS_TOKEN, null));
    }

    /**
     * Updates the cached fields and preferences together, so getAuth and isGuestUser agree
     * straight away.
     */
    public void setTemporaryAuthData(String tokenType, String accessToken) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        PreferencesManager.set(mContext, ACCESS_TOKEN, accessToken);
        PreferencesManager.set(mContext, ACCESS_TOKEN_TYPE, tokenType);
    }

    /**
     * Returns "guest" when no tier is stored or the stored tier is empty.
     */
    public static String getCustomerTier(Context mContext) {
        String customerTETier = PreferencesManager.getString(mContext, "TIER_STATUS");
        if (customerTETier == null || customerTETier.isEmpty()) {
            customerTETier = "guest";
        }
        return customerTETier;
    }

    /**
     * Each getConfigurationData call parses the stored JSON again; the result is true only when
     * config exists and the flag is set, and false otherwise.
     */
    public static Boolean getEnableCBCCFeature(Context mContext) {
        if (ConfigurationManager.getInstance().getConfigurationData() != null && ConfigurationManager.getInstance().getConfigurationData().getEnableCBCCFeature()) {
            return ConfigurationManager.getInstance().getConfigurationData().getEnableCBCCFeature();
        }
        return false;
    }

    public static String getShukranID(Context context) {
        String shukranID = PreferencesManager.getString(context, "SHUKRAN_ID");
        if (shukranID == null || shukranID.isEmpty()) {
            shukranID = "not_set";
        }
        return shukranID;
    }

    /**
     * Falls back to preferences only while the cache is empty, so a non-empty cached hash is kept
     * until clearUserData resets it.
     */
    public String getUserHash() {

        if (TextUtils.isEmpty(this.mUserHash)) {
            this.mUserHash = PreferencesManager.getString(mContext, "user_hash");
        }

        return this.mUserHash;
    }
    /**
     * Same pattern as getEnableCBCCFeature; the Context argument is not used.
     */
    public Boolean getEnableBloomreachFeature(Context mContext) {
        if (ConfigurationManager.getInstance().getConfigurationData() != null
                && ConfigurationManager.getInstance().getConfigurationData().getEnableBloomReach())
        {
            return ConfigurationManager.getInstance().getConfigurationData().getEnableBloomReach();
        }
        return false;
    }
    public Boolean getEnableMoengageFeature(Context mContext) {
        if (ConfigurationManager.getInstance().getConfigurationData() != null
                && ConfigurationManager.getInstance().getConfigurationData().getEnableMoengage()) {
            return ConfigurationManager.getInstance().getConfigurationData().getEnableMoengage();
        }
        return false;
    }
    /**
     * Gson returns null for a null string, so this gives null when nothing is stored; a parse
     * failure is reported to Crashlytics and gives an empty ConfigModel instead.
     */
    public ConfigModel getConfigurationData() {
        final ConfigModel configModel = new ConfigModel();
        Gson gson = new Gson();

        try {
            String data = PreferencesManager.getString(mContext, "config_data");
            return gson.fromJson(data, ConfigModel.class);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return configModel;
        }

    }

    public void setPushStatus(Context mContext, String status) {
        PreferencesManager.set(mContext, "push_status", status);
    }

    /**
     * Push is on unless the stored status is exactly "user_disabled"; an unset status counts as
     * "enable".
     */
    public boolean shouldEnablePush(Context mContext) {
        return !PreferencesManager.getString(mContext, "push_status", "enable").equals("user_disabled");
    }

    public Boolean isOnboardingFlowCompleted() {
        return PreferencesManager.getBoolean(mContext, "is_onboarding_flow_completed");
    }

    public void setOnboardingFlowCompleted(boolean completed) {
        PreferencesManager.set(mContext, "is_onboarding_flow_completed", completed);
    }

    public Boolean isUserLoggingIn() {
        return PreferencesManager.getBoolean(mContext, "is_user_logging_in");
    }

    public void setUserLoggingIn(boolean isLoggingIn) {
        PreferencesManager.set(mContext, "is_user_logging_in", isLoggingIn);
    }

    public String getCarrier() {
        TelephonyManager telephonyManager = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE));
        // An empty string is returned when the telephony service is unavailable.
        return telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "";
    }

    public Boolean isOnboardingTooltipViewed() {
        return PreferencesManager.getBoolean(mContext, "is_onboarding_tooltip_viewed");
    }

    public void setOnboardingTooltipViewed(boolean viewed) {
        PreferencesManager.set(mContext, "is_onboarding_tooltip_viewed", viewed);
    }

    public Boolean isCBCCDefaultOnboardingCompleted() {
        return PreferencesManager.getBoolean(mContext, "is_cbcc_default_onboarding_completed");
    }

    public void setCBCCDefaultOnboarding(boolean completed) {
        PreferencesManager.set(mContext, "is_cbcc_default_onboarding_completed", completed);
    }

    public String getRefreshToken() {
        return PreferencesManager.getString(mContext, ConfigurationManager.REFRESH_TOKEN);
    }

    public void setRefreshTokenAccessDate() {
        PreferencesManager.set(mContext, "requested_date", System.currentTimeMillis());
    }

    // Hours elapsed since the last recorded token refresh
    public int getAccessTokenRefreshDurartion() {
        long currentTimeStamp = System.currentTimeMillis();
        long previousTimeStamp = PreferencesManager.getLong(mContext, "requested_date");
        long timeDiff = currentTimeStamp - previousTimeStamp;
        // Integer division truncates, so 9,000,000 ms (2.5 hours) gives 2.
        return (int) (timeDiff / 3600000L);
    }

    public String getCountryISO() {
        return PreferencesManager.getString(mContext, "country_iso");
    }

    public void setCountryISO(String countryISO) {
        PreferencesManager.set(mContext, "country_iso", countryISO);
    }

    public String getCountryEnglish() {
        return PreferencesManager.getString(mContext, "country_name");
    }

    public String getCurrencyCode() {
        // Only "en" reads the English code, and any other language reads the Arabic one; both
        // default to "AED" when unset.
        if (getAppLanguage().equals("en")) {
            return PreferencesManager.getString(mContext, "currency_code_en", "AED");
        } else {
            return PreferencesManager.getString(mContext, "currency_code_ar", "AED");
        }
    }

    public void setCountryFlag(String countryFlag) {
        PreferencesManager.set(mContext, "flag_url", countryFlag);
    }

    /**
     * An empty Arabic code falls back to the English one, so both keys always get a value.
     */
    public void setCountryLanguage(String currencyCodeEN, String currencyCodeAr) {

        PreferencesManager.set(mContext, "currency_code_en", currencyCodeEN);
        if (!TextUtils.isEmpty(currencyCodeAr)) {
            PreferencesManager.set(mContext, "currency_code_ar", currencyCodeAr);
        } else {
            PreferencesManager.set(mContext, "currency_code_ar", currencyCodeEN);
        }
    }

    public String getCountryFlag() {
        return PreferencesManager.getString(mContext, "flag_url");
    }

    public CountryModel getCountryObject() {
        String countryInfo = PreferencesManager.getString(mContext, "country_data");
        // Returns null when no country has been saved by setCountryObject.
        if (countryInfo != null) {
            return new Gson().fromJson(countryInfo, CountryModel.class);
        }
        return null;
    }

    public void setCountryObject(CountryModel countryObject) {
        Gson gson = new Gson();
        String countryInfo = gson.toJson(countryObject);
        PreferencesManager.set(mContext, "country_data", countryInfo);
    }

    public void setCountryId(int countryID, String countryName, String countryNameAR) {

        PreferencesManager.set(mContext, "country_id", countryID);
        PreferencesManager.set(mContext, "country_name", countryName);
        PreferencesManager.set(mContext, "country_name_ar", countryNameAR);

    }

    public void setCountryId(int countryId) {
        PreferencesManager.set(mContext, "country_id", countryId);

    }

    public int getMobileLength() {
        return PreferencesManager.getInt(mContext, "mobile_length");
    }

    public void setMobileLength(int mobileLength) {
        PreferencesManager.set(mContext, "mobile_length", mobileLength);
    }

    public String getMobileHint() {
        return PreferencesManager.getString(mContext, "mobile_hint");
    }

    public void setMobileHint(String mobileHint) {
        PreferencesManager.set(mContext, "mobile_hint", mobileHint);
    }

    public String getDialCode() {
        return PreferencesManager.getString(mContext, "dial_code");

    }

    public void setDialCode(String dialCode) {
        PreferencesManager.set(mContext, "dial_code", dialCode);
    }

    public void setDeviceId(String deviceAdId) {
        PreferencesManager.set(mContext, "com.galnoto.shukran.google.advertisement.id", deviceAdId);
        deviceId = deviceAdId;
    }

    public boolean getIsNewFlow() {
        return true;
    }

    public boolean getIsOurBrandsEnabled() {
        return PreferencesManager.getBoolean(mContext, "has_our_brands");
    }

    public void setIsOurBrandsEnabled(boolean status) {
        PreferencesManager.set(mContext, "has_our_brands", status);
    }

    public void clearConfiguration() {
        PreferencesManager.clearData(mContext, "config_data");
    }

    /**
     * Returns 1 or 0 rather than a boolean, and a fix that lies exactly on the equator or the
     * prime meridian counts as unavailable.
     */
    public int isUserLocationAvailable() {
        return (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) ? 1 : 0;
    }

    /**
     * Any config missing or a flag not set gives false.
     */
    public Boolean isEditPhoneNumberDisabled() {
        if (ConfigurationManager.getInstance().getConfigurationData() != null
                && ConfigurationManager.getInstance().getConfigurationData().getIsEditPhoneNumberDisabled()) {
            return true;
        }
        return false;
    }
}
