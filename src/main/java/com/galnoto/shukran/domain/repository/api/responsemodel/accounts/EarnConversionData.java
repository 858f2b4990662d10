/*
 * Gson model with four string fields; even pointValue and value arrive as strings and are kept
 * unparsed, so any numeric use needs a conversion first.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnConversionData {
    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("pointValue")
    public String pointValue;

    @Expose
    @SerializedName("value")
    public String value;

}
