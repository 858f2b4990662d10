/*
 * Gson model of one country as the API sends it: English and Arabic names, a numeric id, ISO and
 * dial codes, a flag, a nested currency label, phone-input hints and a brand flag. Most JSON keys
 * map to fields with different Java names, and every field is private, so getters and setters are
 * the only way in. A local selection flag sits outside the JSON mapping.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryModel {

    @Expose
    @SerializedName("name")
    private String country;
    /**
     * Parsed as an int, unlike the string ids of CityModel and NationalityModel, so a non-numeric
     * JSON value makes Gson's parsing fail; a missing key leaves 0.
     */
    @Expose
    @SerializedName("id")
    private int countryId;
    /**
     * Nested JSON object decoded into CurrencyLabel, which holds the Arabic and English label
     * strings; null when the key is absent.
     */
    @Expose
    @SerializedName("currency_label")
    private CurrencyLabel currencyLabel;
    @Expose
    @SerializedName("iso_code")
    private String isoCode;
    /**
     * Filled from the "code" key, the same key PhoneCountry maps to its code field.
     */
    @Expose
    @SerializedName("code")
    private String countryDialCode;
    @Expose
    @SerializedName("flag")
    private String countryFlag;
    @Expose
    @SerializedName("name_ar")
    private String countryAR;
    /**
     * Taken from "phone_place_holder"; mobileNoLength below comes from "mobile_no_length" and is 0
     * when that key is absent.
     */
    @Expose
    @SerializedName("phone_place_holder")
    private String mobileHint;
    @Expose
    @SerializedName("mobile_no_length")
    private int mobileNoLength;

    // Not from api
    private boolean itemSelected;

    /**
     * Primitive boolean, so it is false whenever the JSON lacks "has_our_brand".
     */
    @Expose
    @SerializedName("has_our_brand")
    private boolean hasOurBrand;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public CurrencyLabel getCurrencyLabel() {
        return currencyLabel;
    }

    public void setCurrencyLabel(CurrencyLabel currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    public boolean getItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public String getCountryDialCode() {
        return countryDialCode;
    }

    public void setCountryDialCode(String countryDialCode) {
        this.countryDialCode = countryDialCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getMobileHint() {
        return mobileHint;
    }

    public void setMobileHint(String mobileHint) {
        this.mobileHint = mobileHint;
    }

    public int getMobileNoLength() {
        return mobileNoLength;
    }

    public void setMobileNoLength(int mobileNoLength) {
        this.mobileNoLength = mobileNoLength;
    }

    public String getCountryAR() {
        return countryAR;
    }

    public void setCountryAR(String countryAR) {
        this.countryAR = countryAR;
    }

    public boolean getHasOurBrand() {
        return hasOurBrand;
    }

    public void setHasOurBrand(boolean hasOurBrand) {
        this.hasOurBrand = hasOurBrand;
    }
}
