/*
 * Holds one retro claim history entry that Gson fills from the JSON keys claim_date, invoice_date,
 * invoice_number, message, status and status_code. Every value stays a String, so dates and status
 * codes arrive as text and are neither parsed nor checked here.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetroClaimHistory {

    /**
     * claimDate and invoiceDate keep the raw text from the payload, and a key missing from the
     * JSON leaves its field null.
     */
    @Expose
    @SerializedName("claim_date")
    private String claimDate;
    @Expose
    @SerializedName("invoice_date")
    private String invoiceDate;

    public String getClaimDate() {
        return claimDate;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * statusCode is text rather than a number, so any comparison with a numeric code needs the
     * string form.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * These fields sit below the accessors but are the same members those getters and setters read
     * and write.
     */
    @Expose
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @Expose
    @SerializedName("message")
    private String message;


    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

}
