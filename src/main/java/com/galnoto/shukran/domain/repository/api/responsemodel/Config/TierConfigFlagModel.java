/*
 * One country/value pair from the config's tier changes list. Both fields are boxed, so an absent
 * key stays null instead of 0 or false.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Per-country tier flag of the config ({"country": 1, "value": true}).
 */
public class TierConfigFlagModel {

    @Expose
    @SerializedName("country")
    private Integer country;

    /**
     * A Boolean, so unboxing a missing value into a boolean throws a NullPointerException.
     */
    @Expose
    @SerializedName("value")
    private Boolean value;

    public Integer getCountry() {
        return country;
    }

    public Boolean getValue() {
        return value;
    }
}
