/*
 * Carries tier benefit figures: shukrans count, currency code, currency amount and offers count.
 * All four are held as strings and set only by Gson, since the class has no setters. Callers that
 * need arithmetic must parse them first, for example with Integer.parseInt on a count.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TierBenefits {
    @SerializedName("shukrans_count")
    @Expose
    private String shukranCount;

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    @SerializedName("currency_amount")
    @Expose
    private String currencyAmount;

    @SerializedName("offers_count")
    @Expose
    private String offersCount;

    public String getCurrencyAmount() {
        return currencyAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getOffersCount() {
        return offersCount;
    }

    public String getShukranCount() {
        return shukranCount;
    }
}
