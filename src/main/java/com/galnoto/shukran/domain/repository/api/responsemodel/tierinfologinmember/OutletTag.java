package com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember;

import od.a_2;
import od.c_2;

public class OutletTag {
    @a_2
    @c_2("icon")
    private String icon;
    @a_2
    @c_2("uid")
    private String uid;
    @a_2
    @c_2("abbreviated_text")
    private Object abbreviatedText;
    @a_2
    @c_2("voucher_type")
    private String voucherType;
    @a_2
    @c_2("title")
    private String title;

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
