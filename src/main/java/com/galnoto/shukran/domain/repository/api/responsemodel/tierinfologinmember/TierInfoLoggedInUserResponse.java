/*
 * Top-level response carrying the current tier as a string and an OutletsData object under the
 * data key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TierInfoLoggedInUserResponse {
    @Expose
    @SerializedName("current_tier")
    private String current_tier;

    /**
     * Null when the response has no data key, so callers of getOutletData must check before
     * reaching the outlet list.
     */
    @Expose
    @SerializedName("data")
    private OutletsData data;

    public String getCurrent_tier() {
        return current_tier;
    }

    /**
     * Reads the same field that setData writes, even though the two accessor names differ.
     */
    public OutletsData getOutletData() {
        return data;
    }

    public void setCurrent_tier(String current_tier) {
        this.current_tier = current_tier;
    }

    public void setData(OutletsData data) {
        this.data = data;
    }
}
