package com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation;

import od.a_2;
import od.c_2;

public class CBCCCalculationPointsItem {

    @a_2
    @c_2("currency")
    private String currency;
    @a_2
    @c_2("disclaimer")
    private String disclaimer;
    @a_2
    @c_2("joining_bonus")
    private String joiningBonus;
    @a_2
    @c_2("joining_bonus_text")
    private String joiningBonusText;
    @a_2
    @c_2("max_amount")
    private Integer maxAmount;
    @a_2
    @c_2("min_amount")
    private Integer minAmount;
    @a_2
    @c_2("multiplier")
    private Integer multiplier;
    @a_2
    @c_2("other_brand_formula")
    private Integer otherBrandFormula;
    @a_2
    @c_2("other_brands")
    private String otherBrands;
    @a_2
    @c_2("other_brands_info_image")
    private String otherBrandsInfoImage;
    @a_2
    @c_2("participating_brand")
    private String participatingBrand;
    @a_2
    @c_2("participating_brand_formula")
    private Integer participatingBrandFormula;
    @a_2
    @c_2("participating_brand_info_image")
    private String participatingBrandInfoImage;
    @a_2
    @c_2("shukrans")
    private String shukrans;
    @a_2
    @c_2("sub_title")
    private String subTitle;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("total_earned")
    private String totalEarned;
    @a_2
    @c_2("with_cbcc_text")
    private String withCbccText;
    @a_2
    @c_2("with_other_payment")
    private String withOtherPayment;
    @a_2
    @c_2("with_other_payment_formula")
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
