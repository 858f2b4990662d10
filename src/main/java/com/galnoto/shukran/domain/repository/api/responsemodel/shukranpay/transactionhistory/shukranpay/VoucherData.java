package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay;

import od.a_2;
import od.c_2;

public class VoucherData {

    @a_2
    @c_2("voucher_number")
    private String voucher_number;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("desc")
    private String desc;
    @a_2
    @c_2("button_label")
    private String button_label;
    @a_2
    @c_2("button_action")
    private String button_action;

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
