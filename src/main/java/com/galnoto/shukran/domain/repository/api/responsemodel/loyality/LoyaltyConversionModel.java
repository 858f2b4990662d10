/*
 * Extends the shared CommonData with conversion fields that Gson reads. All of them are exposed
 * through getters only.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.loyality;

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of the loyalty partner (Mobily) details and conversion components.
 */
public class LoyaltyConversionModel extends CommonData {

    @Expose
    @SerializedName("conversion_text")
    private String conversionText;

    /**
     * A double, so decimal amounts such as 0.1 are held as binary approximations. Round before
     * display or comparison.
     */
    @Expose
    @SerializedName("conversion_value")
    private double conversionValue;

    /**
     * The doubles default to 0.0 when absent. Dividing by a missing divisibleValue therefore gives
     * Infinity or NaN rather than an exception.
     */
    @Expose
    @SerializedName("divisible_value")
    private double divisibleValue;

    @Expose
    @SerializedName("identification_token")
    private String identificationToken;

    @Expose
    @SerializedName("total_shukrans")
    private double totalShukrans;

    @Expose
    @SerializedName("identifier")
    private String identifier;

    /**
     * Nested object, null when the key is absent.
     */
    @Expose
    @SerializedName("phone_country")
    private PhoneCountry phoneCountry;

    public String getConversionText() {
        return conversionText;
    }

    public double getConversionValue() {
        return conversionValue;
    }

    public double getDivisibleValue() {
        return divisibleValue;
    }

    public String getIdentificationToken() {
        return identificationToken;
    }

    public double getTotalShukrans() {
        return totalShukrans;
    }

    public String getIdentifier() {
        return identifier;
    }

    public PhoneCountry getPhoneCountry() {
        return phoneCountry;
    }
}
