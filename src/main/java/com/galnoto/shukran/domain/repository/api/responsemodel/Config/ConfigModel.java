/*
 * Holds the remote configuration that Gson reads from the config JSON. All fields are private and
 * exposed only through getters, so the parsed object is read-only. Feature switches are plain
 * booleans. Per-country settings arrive in two shapes: string-keyed maps, or lists of
 * country/value objects.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Remote app configuration (config service), cached as JSON in the "config_data" preference.
 */
public class ConfigModel {

    @Expose
    @SerializedName("api_base_url")
    private String apiBaseUrl;

    @Expose
    @SerializedName("domain_url")
    private String domainURL;

    /**
     * An int, so a missing key reads as 0, which code comparing versions cannot tell apart from an
     * explicit zero.
     */
    @Expose
    @SerializedName("version_number")
    private int versionNumber;

    /**
     * Every switch here is a primitive boolean that defaults to false when its key is absent, so a
     * missing switch reads as off.
     */
    @Expose
    @SerializedName("recaptcha_enabled")
    private boolean recaptchaEnabled;

    /**
     * This map has no initializer, so it is null when the key is absent; check it before calling
     * get on it.
     */
    @Expose
    @SerializedName("keys")
    private Map<String, String> keys;

    /**
     * For a country missing from this map, get returns null rather than false, so unboxing that
     * result into a boolean throws a NullPointerException.
     */
    @Expose
    @SerializedName("cbcc_enabled_countries")
    private Map<String, Boolean> cbccEnabledCountries;

    @Expose
    @SerializedName("is_in_maintanence")
    private boolean isInMaintanence;

    @Expose
    @SerializedName("is_force_update")
    private boolean isForceUpdate;

    @Expose
    @SerializedName("enable_cbcc_feature")
    private boolean enableCBCCFeature;

    @Expose
    @SerializedName("enable_bloomreach")
    private boolean enableBloomReach;

    @Expose
    @SerializedName("enable_moengage")
    private boolean enableMoengage;

    @Expose
    @SerializedName("is_edit_phone_number_disabled")
    private boolean isEditPhoneNumberDisabled;

    /**
     * A list, not a map, so finding one country's flag means scanning for the entry whose country
     * matches.
     */
    @Expose
    @SerializedName("tier_changes")
    private List<TierConfigFlagModel> tierChanegs;

    /**
     * Has the same list shape as tierChanegs but carries text values. Both lists are null when
     * their keys are absent.
     */
    @Expose
    @SerializedName("tier_onboarding_text")
    private List<TierOnBoardingTextModel> tierOnBoardingTextModel;

    public ConfigModel() {
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getDomainURL() {
        return domainURL;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public boolean getRecaptchaEnabled() {
        return recaptchaEnabled;
    }

    public Map<String, String> getKeys() {
        return keys;
    }

    public Map<String, Boolean> getcbccEnabledCountries() {
        return cbccEnabledCountries;
    }

    public boolean getIsInMaintanence() {
        return isInMaintanence;
    }

    public boolean getIsForceUpdate() {
        return isForceUpdate;
    }

    public boolean getEnableCBCCFeature() {
        return enableCBCCFeature;
    }

    public boolean getEnableBloomReach() {
        return enableBloomReach;
    }

    public boolean getEnableMoengage() {
        return enableMoengage;
    }

    public boolean getIsEditPhoneNumberDisabled() {
        return isEditPhoneNumberDisabled;
    }

    public List<TierConfigFlagModel> getTierChanegs() {
        return tierChanegs;
    }

    public List<TierOnBoardingTextModel> getTierOnBoardingTextModel() {
        return tierOnBoardingTextModel;
    }
}
