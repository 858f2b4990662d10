/*
 * Models the pay wallet block of the card section response: an amount and currency, an expiring
 * amount with its text and a flag to show it, display strings (logo, title, sub title, text, type)
 * and two path strings, action_path and click_path. Gson fills every field from its snake_case
 * key. Fields whose keys are absent stay null, including the boxed amount and the flag.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShukranPay {

    /**
     * A Double keeps about 15 to 17 significant digits, while expiringAmount is a Float, so the
     * two can carry different precision for the same figure.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * A boxed Boolean: a missing key leaves null, and using it directly in a condition such as if
     * (getShowExpiryBalance()) then throws NullPointerException.
     */
    @SerializedName("show_expiry_balance")
    @Expose
    private Boolean showExpiryBalance;
    /**
     * A Float holds about 7 significant digits, so a JSON value of 12345678.9 is stored as
     * 12345679.0 and large amounts lose their fraction.
     */
    @SerializedName("expiring_amount")
    @Expose
    private Float expiringAmount;
    @SerializedName("expiring_text")
    @Expose
    private String expiringText;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * action_path and click_path are separate keys held side by side, and nothing in this class
     * relates one to the other.
     */
    @SerializedName("action_path")
    @Expose
    private String actionPath;
    @SerializedName("click_path")
    @Expose
    private String clickPath;
    @SerializedName("currency")
    @Expose
    private String currency;

    public String getActionPath() {
        return actionPath;
    }

    public Double getAmount() {
        return amount;
    }

    public String getClickPath() {
        return clickPath;
    }

    public String getCurrency() {
        return currency;
    }

    public Float getExpiringAmount() {
        return expiringAmount;
    }

    public String getExpiringText() {
        return expiringText;
    }

    public String getLogo() {
        return logo;
    }

    public Boolean getShowExpiryBalance() {
        return showExpiryBalance;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setActionPath(String actionPath) {
        this.actionPath = actionPath;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpiringAmount(Float expiringAmount) {
        this.expiringAmount = expiringAmount;
    }

    public void setExpiringText(String expiringText) {
        this.expiringText = expiringText;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShowExpiryBalance(Boolean showExpiryBalance) {
        this.showExpiryBalance = showExpiryBalance;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
