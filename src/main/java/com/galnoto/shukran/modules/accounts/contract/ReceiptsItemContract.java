/*
 * Row view for one receipt: title, invoice number, price, and Shukran details text with an int
 * color.
 */
package com.galnoto.shukran.modules.accounts.contract;

public interface ReceiptsItemContract {
    void setTitle(String title);
    void setInvoiceNumber(String invoiceNumber);
    void setPrice(String price);
    void setShukranDetails(String shukranDetails, int color);
}
