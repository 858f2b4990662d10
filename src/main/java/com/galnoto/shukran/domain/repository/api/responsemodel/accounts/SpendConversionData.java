/*
 * Pairs a text label with a double value, read from the label and value keys.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpendConversionData {

    @Expose
    @SerializedName("label")
    public String label;
    /**
     * value is 0.0 when its key is absent.
     */
    @Expose
    @SerializedName("value")
    public double value;
}
