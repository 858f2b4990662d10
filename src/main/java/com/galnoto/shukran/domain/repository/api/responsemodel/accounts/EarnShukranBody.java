/*
 * Gson body holding a brand id, a co-brand slug and a currency amount as a double, serialised
 * under snake_case keys.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnShukranBody {
    @Expose
    @SerializedName("brand_id")
    public long brandId;

    @Expose
    @SerializedName("co_brand_slug")
    public String coBrandSlug;

    @Expose
    @SerializedName("currency_value")
    public double currencyValue;

}
