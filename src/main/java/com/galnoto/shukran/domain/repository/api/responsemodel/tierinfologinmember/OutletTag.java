/*
 * Holds one tag shown for an outlet, with an icon, uid, voucher type, title and abbreviated text,
 * each bound by Gson to its JSON key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletTag {
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("uid")
    private String uid;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON itself: a string becomes
     * String, a number becomes Double, an object becomes a map and an array becomes a list.
     */
    @Expose
    @SerializedName("abbreviated_text")
    private Object abbreviatedText;
    @Expose
    @SerializedName("voucher_type")
    private String voucherType;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Callers must check the runtime type before casting, since the value may be any of the types
     * above or null.
     */
    public Object getAbbreviatedText() {
        return abbreviatedText;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setAbbreviatedText(Object abbreviatedText) {
        this.abbreviatedText = abbreviatedText;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }
}
