package com.galnoto.shukran.modules.commons.widgets.model;

import od.a_2;
import od.c_2;

public class ProgrammeProgressModel {

    @a_2
    @c_2("validity_text")
    private String validityText;

    @a_2
    @c_2("progress")
    private int progress;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("pending_amount")
    private long pendingAmount;

    public String getMessage() {
        return message;
    }

    public long getPendingAmount() {
        return pendingAmount;
    }

    public int getProgress() {
        return progress;
    }

    public String getValidityText() {
        return validityText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPendingAmount(long pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setValidityText(String validityText) {
        this.validityText = validityText;
    }
}
