/*
 * Holds one voucher entry from JSON, a voucher number, title, description and a button label with
 * its action string, filled by Gson and read or replaced through plain accessors.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherData {

    /**
     * Field names match their JSON keys, underscores included, and the accessor names copy them;
     * renaming a field must keep its SerializedName unchanged to stay compatible with the payload.
     */
    @Expose
    @SerializedName("voucher_number")
    private String voucher_number;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("button_label")
    private String button_label;
    @Expose
    @SerializedName("button_action")
    private String button_action;

    /**
     * Returns the action as a raw string; nothing here checks or interprets it, and it is null
     * when the key is absent.
     */
    public String getButton_action() {
        return button_action;
    }

    public String getButton_label() {
        return button_label;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getVoucher_number() {
        return voucher_number;
    }

    public void setButton_action(String button_action) {
        this.button_action = button_action;
    }

    public void setButton_label(String button_label) {
        this.button_label = button_label;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoucher_number(String voucher_number) {
        this.voucher_number = voucher_number;
    }
}
