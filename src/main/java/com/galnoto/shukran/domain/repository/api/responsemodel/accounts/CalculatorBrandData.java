/*
 * Gson model for one brand entry, holding a numeric id plus logo and title strings in public
 * fields filled straight from JSON.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalculatorBrandData {
    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("logo")
    public String logo;

    @Expose
    @SerializedName("title")
    public String title;

}
