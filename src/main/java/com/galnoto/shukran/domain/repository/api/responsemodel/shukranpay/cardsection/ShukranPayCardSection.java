/*
 * Top-level card section wrapper that Gson fills with two nested objects: a ShukranCard from
 * shukran_card and a ShukranPay from shukran_pay. Either one is null when its key is absent, so
 * callers check each before reading its fields.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShukranPayCardSection {

    @SerializedName("shukran_card")
    @Expose
    private ShukranCard shukranCard;
    @SerializedName("shukran_pay")
    @Expose
    private ShukranPay shukranPay;

    public ShukranCard getShukranCard() {
        return shukranCard;
    }

    public ShukranPay getShukranPay() {
        return shukranPay;
    }

    public void setShukranCard(ShukranCard shukranCard) {
        this.shukranCard = shukranCard;
    }

    public void setShukranPay(ShukranPay shukranPay) {
        this.shukranPay = shukranPay;
    }
}
