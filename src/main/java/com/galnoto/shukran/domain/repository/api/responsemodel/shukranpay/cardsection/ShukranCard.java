/*
 * Models the loyalty card block of the card section response: card number, title, value, logo,
 * barcode and balance, tier status and messaging, transaction counts, co-brand and CBCC membership
 * flags, and two nested objects, TierChangeDetails and CbccCongragulationPopup. Gson binds each
 * field from the key given in @SerializedName. Some keys are camelCase and others snake_case, so a
 * new field's key must be copied exactly. Numeric and flag fields use boxed types and stay null
 * when their key is missing, so unboxing them without a check throws NullPointerException. Only
 * some fields have setters; the rest are set only by deserialization.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShukranCard {

    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("tierStatus")
    @Expose
    private String tierStatus;
    @SerializedName("tierMessage")
    @Expose
    private String tierMessage;
    @SerializedName("nextTierName")
    @Expose
    private String nextTierName;
    @SerializedName("tierSearchText")
    @Expose
    private String tierSearchText;
    /**
     * These counts come straight from JSON numbers. A fractional value such as 1.5 makes Gson fail
     * the parse for an Integer field rather than round it.
     */
    @SerializedName("pendingTranxCount")
    @Expose
    private Integer pendingTranxCount;
    @SerializedName("processedTranxCount")
    @Expose
    private Integer processedTranxCount;
    @SerializedName("click_path")
    @Expose
    private String clickPath;
    @SerializedName("tierActivity")
    @Expose
    private String tierActivity;

    /**
     * Two getters, getCoBrandMember and getIsCoBrandMember, return this same field, so
     * setIsCoBrandMember changes what both of them report.
     */
    @SerializedName("is_co_brand_member")
    @Expose
    private Boolean isCoBrandMember;

    /**
     * The Java name keeps the JSON key's underscore, and so does its getter, getButton_text.
     */
    @SerializedName("button_text")
    @Expose
    private String button_text;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * A boxed Integer, so a missing balance key gives null and not zero.
     */
    @SerializedName("balance")
    @Expose
    private Integer balance;
    @SerializedName("tierExpiryText")
    @Expose
    private String tierExpiryText;
    /**
     * Gson parses this nested object into TierChangeDetails. It is null when the response omits
     * it, so callers must check it before reading its popup flag or benefits.
     */
    @SerializedName("tierChangeDetails")
    @Expose
    private TierChangeDetails tierChangeDetails;
    @SerializedName("cbcc_platinum_text")
    @Expose
    private String cbccPlatinumText;
    @SerializedName("is_cbcc_adcb_member")
    @Expose
    private Boolean isCBCCADCBmember;
    @SerializedName("points_value_text")
    @Expose
    private String pointsValueText;

    /**
     * The key is camelCase and spelled exactly as the class name. The field is null when the
     * response has no such object.
     */
    @SerializedName("cbccCongragulationPopup")
    @Expose
    private CbccCongragulationPopup cbccCongragulationPopup;

    public Integer getBalance() {
        return balance;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getButton_text() {
        return button_text;
    }

    public Boolean getCBCCADCBmember() {
        return isCBCCADCBmember;
    }

    public CbccCongragulationPopup getCbccCongragulationPopup() {
        return cbccCongragulationPopup;
    }

    public String getCbccPlatinumText() {
        return cbccPlatinumText;
    }

    public String getClickPath() {
        return clickPath;
    }

    public Boolean getCoBrandMember() {
        return isCoBrandMember;
    }

    public Boolean getIsCoBrandMember() {
        return isCoBrandMember;
    }

    public String getLogo() {
        return logo;
    }

    public String getNextTierName() {
        return nextTierName;
    }

    public String getNumber() {
        return number;
    }

    public Integer getPendingTranxCount() {
        return pendingTranxCount;
    }

    public String getPointsValueText() {
        return pointsValueText;
    }

    public Integer getProcessedTranxCount() {
        return processedTranxCount;
    }

    public String getTierActivity() {
        return tierActivity;
    }

    public TierChangeDetails getTierChangeDetails() {
        return tierChangeDetails;
    }

    public String getTierExpiryText() {
        return tierExpiryText;
    }

    public String getTierMessage() {
        return tierMessage;
    }

    public String getTierSearchText() {
        return tierSearchText;
    }

    public String getTierStatus() {
        return tierStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setIsCoBrandMember(Boolean isCoBrandMember) {
        this.isCoBrandMember = isCoBrandMember;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPointsValueText(String pointsValueText) {
        this.pointsValueText = pointsValueText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
