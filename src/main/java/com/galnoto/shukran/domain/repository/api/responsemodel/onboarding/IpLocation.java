/*
 * Holds the country id Gson reads from the IP lookup answer. It is a primitive int, so it reads 0
 * when the key is absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Country detected from the caller's IP address.
 */
public class IpLocation {

    @Expose
    @SerializedName("country_id")
    private int countryId;

    public int getCountryId() {
        return countryId;
    }
}
