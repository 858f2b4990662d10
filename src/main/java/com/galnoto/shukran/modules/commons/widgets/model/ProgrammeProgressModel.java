/*
 * Gson model of programme progress: a validity text, an integer progress, a message and a pending
 * amount, all read from snake_case keys. Absent numeric keys leave progress and pendingAmount at
 * 0, and absent text keys leave null.
 */
package com.galnoto.shukran.modules.commons.widgets.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgrammeProgressModel {

    @Expose
    @SerializedName("validity_text")
    private String validityText;

    @Expose
    @SerializedName("progress")
    private int progress;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Held as a long, so amounts beyond the int range still parse.
     */
    @Expose
    @SerializedName("pending_amount")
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
