/*
 * Gson model of a label given in two languages, holding the Arabic text under "ar" and the English
 * text under "en"; CountryModel embeds it as its currency label.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyLabel {

    @Expose
    @SerializedName("ar")
    private String ar;
    @Expose
    @SerializedName("en")
    private String en;

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

}
