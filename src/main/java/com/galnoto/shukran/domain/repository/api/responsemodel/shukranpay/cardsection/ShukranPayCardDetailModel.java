/*
 * Holds the detail view of the pay card: an amount with currency, an expiring amount with text and
 * a show flag, a selected-country balance with its own show flag, text and info, and a general
 * info string with an icon. Gson fills each field from the snake_case key in @SerializedName, and
 * absent keys leave fields null. ShukranPay keeps its amount as a Double, while this class holds
 * amount as a Float.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShukranPayCardDetailModel {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * This flag and the one at selected_country_balance_show are boxed and null when missing, so
     * unboxing either directly throws NullPointerException.
     */
    @SerializedName("show_expiry_balance")
    @Expose
    private Boolean showExpiryBalance;
    /**
     * A Float amount: a JSON value of 1234567.89 is held as the nearest float, 1234567.875, so
     * formatting it with two decimals shows 1234567.88.
     */
    @SerializedName("amount")
    @Expose
    private Float amount;
    @SerializedName("expiring_amount")
    @Expose
    private Float expiringAmount;
    @SerializedName("expiring_text")
    @Expose
    private String expiringText;

    /**
     * Of the three selected-country fields, only the text and the info have setters. This show
     * flag is set only by Gson.
     */
    @SerializedName("selected_country_balance_show")
    @Expose
    private Boolean selectedCountryBalanceShow;

    @SerializedName("selected_country_balance_text")
    @Expose
    private String selectedCountryBalanceText;

    @SerializedName("selected_country_balance_info")
    @Expose
    private String selectedCountryBalanceInfo;

    /**
     * info and info_icon are independent keys, so either one may be present without the other.
     */
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("info_icon")
    @Expose
    private String infoIcon;


    public Float getAmount() {
        return amount;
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

    public String getInfo() {
        return info;
    }

    public String getInfoIcon() {
        return infoIcon;
    }

    public String getLogo() {
        return logo;
    }

    public String getSelectedCountryBalanceInfo() {
        return selectedCountryBalanceInfo;
    }

    public Boolean getSelectedCountryBalanceShow() {
        return selectedCountryBalanceShow;
    }

    public String getSelectedCountryBalanceText() {
        return selectedCountryBalanceText;
    }

    public Boolean getShowExpiryBalance() {
        return showExpiryBalance;
    }

    public String getText() {
        return text;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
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

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfoIcon(String infoIcon) {
        this.infoIcon = infoIcon;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSelectedCountryBalanceInfo(String selectedCountryBalanceInfo) {
        this.selectedCountryBalanceInfo = selectedCountryBalanceInfo;
    }

    public void setSelectedCountryBalanceText(String selectedCountryBalanceText) {
        this.selectedCountryBalanceText = selectedCountryBalanceText;
    }

    public void setShowExpiryBalance(Boolean showExpiryBalance) {
        this.showExpiryBalance = showExpiryBalance;
    }

    public void setText(String text) {
        this.text = text;
    }
}
