/*
 * Row view for one claim, filled by bindStatusItemViewHolder with invoice, date, error and status
 * strings.
 */
package com.galnoto.shukran.modules.accounts.contract;

public interface ClaimStatusRowItemContract {

    void setInvoiceNumber(String invoiceNumber);

    void setInvoiceDate(String invoiceNumberLabelValue);

    void setClaimDate(String claimDateLabelValue);

    void setErrorMessage(String errorMessageLabel);

    /**
     * Takes the status string, not a color value.
     */
    void setStatusTextColor(String claimStatus);

    void setClaimStatus(String claimStatus);
}
