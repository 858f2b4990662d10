/*
 * One country/text pair from the config's onboarding text list. Both fields are references that
 * stay null when their keys are absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Per-country tier onboarding text of the config ({"country": 1, "value": "..."}).
 */
public class TierOnBoardingTextModel {

    /**
     * An Integer, so comparing two countries with == compares object identity outside the small
     * cached range; use equals.
     */
    @Expose
    @SerializedName("country")
    private Integer country;

    @Expose
    @SerializedName("value")
    private String value;

    public Integer getCountry() {
        return country;
    }

    public String getValue() {
        return value;
    }
}
