/*
 * Holds the header fields that Gson reads for a signed-in user, including a nested consent popup
 * object. The fields have getters only.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.homecommon;

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ConsentPopupResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Signed-in header data: the user's name, tier and consent popup.
 */
public class ProfileNameModel {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("tier_status")
    private String tier_status;

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @Expose
    @SerializedName("tier_benefits")
    private boolean tier_benefits;

    /**
     * Null when the response carries no consent popup, so callers must check it before use.
     */
    @Expose
    @SerializedName("consent_popup")
    private ConsentPopupResponse consentPopup;

    public String getName() {
        return name;
    }

    public String getTier_status() {
        return tier_status;
    }

    public boolean isTier_benefits() {
        return tier_benefits;
    }

    public ConsentPopupResponse getConsentPopup() {
        return consentPopup;
    }
}
