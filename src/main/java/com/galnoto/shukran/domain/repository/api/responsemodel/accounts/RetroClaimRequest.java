/*
 * Carries the invoice date and invoice number that map to invoice_date and invoice_number, set
 * directly through public fields with no accessors.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetroClaimRequest {

    @Expose
    @SerializedName("invoice_date")
    public String invoiceDate;
    @Expose
    @SerializedName("invoice_number")
    public String invoiceNumber;
}
