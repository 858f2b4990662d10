/*
 * Gson model of one receipt entry in which every value, including id, amount and timestamp, is a
 * raw String, so the caller must parse any arithmetic or date values.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiptModel {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("amount")
    public String amount;

    @Expose
    @SerializedName("unit")
    public String unit;

    @Expose
    @SerializedName("brand")
    public String brand;

    @Expose
    @SerializedName("timestamp")
    public String timestamp;

    /**
     * Maps the snake_case "invoice_no" key to the camelCase invoiceNo.
     */
    @Expose
    @SerializedName("invoice_no")
    public String invoiceNo;

    @Expose
    @SerializedName("click_path")
    public String clickPath;

}
