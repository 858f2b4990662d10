/*
 * Holds the fields of a points-calculation response as Gson fills them: each field is bound to one
 * snake_case JSON key by @SerializedName and is reached through a plain getter and setter, with no
 * logic or checks in between. Numeric settings are boxed Integer, while amounts such as
 * joining_bonus, shukrans and total_earned arrive as String, so callers parse or format them
 * themselves. A response that omits a key leaves the matching field null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CBCCCalculationPointsItem {

    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;
    /**
     * joining_bonus is kept as text, not a number, so it must be parsed before any arithmetic; for
     * example, Integer.parseInt("500") gives 500, while a non-numeric string would make that parse
     * throw.
     */
    @Expose
    @SerializedName("joining_bonus")
    private String joiningBonus;
    @Expose
    @SerializedName("joining_bonus_text")
    private String joiningBonusText;
    /**
     * max_amount and min_amount are boxed, so an absent key gives null, and unboxing it, as in int
     * max = item.getMaxAmount(), throws a NullPointerException. Gson also rejects a fractional
     * value such as 2.5 here with a JsonSyntaxException rather than rounding it.
     */
    @Expose
    @SerializedName("max_amount")
    private Integer maxAmount;
    @Expose
    @SerializedName("min_amount")
    private Integer minAmount;
    /**
     * The multiplier and the three formula fields are integers taken as sent; nothing in this
     * class combines them, so any arithmetic with them happens in the caller and must deal with
     * null first.
     */
    @Expose
    @SerializedName("multiplier")
    private Integer multiplier;
    @Expose
    @SerializedName("other_brand_formula")
    private Integer otherBrandFormula;
    @Expose
    @SerializedName("other_brands")
    private String otherBrands;
    /**
     * Image fields hold strings exactly as received, with no URL check or fallback value, so
     * callers must handle null when the key is absent.
     */
    @Expose
    @SerializedName("other_brands_info_image")
    private String otherBrandsInfoImage;
    @Expose
    @SerializedName("participating_brand")
    private String participatingBrand;
    @Expose
    @SerializedName("participating_brand_formula")
    private Integer participatingBrandFormula;
    @Expose
    @SerializedName("participating_brand_info_image")
    private String participatingBrandInfoImage;
    @Expose
    @SerializedName("shukrans")
    private String shukrans;
    @Expose
    @SerializedName("sub_title")
    private String subTitle;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * total_earned, like shukrans, is a String; comparing two such values with compareTo orders
     * them as text, so "90" sorts after "100" unless both are parsed first.
     */
    @Expose
    @SerializedName("total_earned")
    private String totalEarned;
    @Expose
    @SerializedName("with_cbcc_text")
    private String withCbccText;
    @Expose
    @SerializedName("with_other_payment")
    private String withOtherPayment;
    @Expose
    @SerializedName("with_other_payment_formula")
    private Integer withOtherPaymentFormula;

    public String getCurrency() {
        return currency;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getJoiningBonus() {
        return joiningBonus;
    }

    public String getJoiningBonusText() {
        return joiningBonusText;
    }

    public Integer getMaxAmount() {
        return maxAmount;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public Integer getMultiplier() {
        return multiplier;
    }

    public Integer getOtherBrandFormula() {
        return otherBrandFormula;
    }

    public String getOtherBrands() {
        return otherBrands;
    }

    public String getOtherBrandsInfoImage() {
        return otherBrandsInfoImage;
    }

    public String getParticipatingBrand() {
        return participatingBrand;
    }

    public Integer getParticipatingBrandFormula() {
        return participatingBrandFormula;
    }

    public String getParticipatingBrandInfoImage() {
        return participatingBrandInfoImage;
    }

    public String getShukrans() {
        return shukrans;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalEarned() {
        return totalEarned;
    }

    public String getWithCbccText() {
        return withCbccText;
    }

    public String getWithOtherPayment() {
        return withOtherPayment;
    }

    public Integer getWithOtherPaymentFormula() {
        return withOtherPaymentFormula;
    }

    /**
     * Setters assign without validation, so a min_amount larger than max_amount, or a negative
     * multiplier, is stored unchanged.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setJoiningBonus(String joiningBonus) {
        this.joiningBonus = joiningBonus;
    }

    public void setJoiningBonusText(String joiningBonusText) {
        this.joiningBonusText = joiningBonusText;
    }

    public void setMaxAmount(Integer maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public void setMultiplier(Integer multiplier) {
        this.multiplier = multiplier;
    }

    public void setOtherBrandFormula(Integer otherBrandFormula) {
        this.otherBrandFormula = otherBrandFormula;
    }

    public void setOtherBrands(String otherBrands) {
        this.otherBrands = otherBrands;
    }

    public void setOtherBrandsInfoImage(String otherBrandsInfoImage) {
        this.otherBrandsInfoImage = otherBrandsInfoImage;
    }

    public void setParticipatingBrand(String participatingBrand) {
        this.participatingBrand = participatingBrand;
    }

    public void setParticipatingBrandFormula(Integer participatingBrandFormula) {
        this.participatingBrandFormula = participatingBrandFormula;
    }

    public void setParticipatingBrandInfoImage(String participatingBrandInfoImage) {
        this.participatingBrandInfoImage = participatingBrandInfoImage;
    }

    public void setShukrans(String shukrans) {
        this.shukrans = shukrans;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalEarned(String totalEarned) {
        this.totalEarned = totalEarned;
    }

    public void setWithCbccText(String withCbccText) {
        this.withCbccText = withCbccText;
    }

    public void setWithOtherPayment(String withOtherPayment) {
        this.withOtherPayment = withOtherPayment;
    }

    public void setWithOtherPaymentFormula(Integer withOtherPaymentFormula) {
        this.withOtherPaymentFormula = withOtherPaymentFormula;
    }
}
