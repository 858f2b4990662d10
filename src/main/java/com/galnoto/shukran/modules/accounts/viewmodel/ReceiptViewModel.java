/*
 * Row model for one receipt that copies the string fields of a ReceiptModel and returns the
 * transaction row layout as its view type.
 */
package com.galnoto.shukran.modules.accounts.viewmodel;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptModel;

public class ReceiptViewModel extends BaseViewModel {

    public String id;

    public String brand;

    public String invoiceNo;

    public String amount;

    public String unit;

    public String message;

    public String clickPath;

    /**
     * Copies field references once, so later reassignment of the model's fields is not seen here;
     * a null model throws NullPointerException.
     */
    public ReceiptViewModel(ReceiptModel model) {
        this.id = model.id;
        this.brand = model.brand;
        this.invoiceNo = model.invoiceNo;
        this.amount = model.amount;
        this.unit = model.unit;
        this.message = model.message;
        this.clickPath = model.clickPath;
    }

    @Override
    public int getViewType() {
        return R.layout.item_receipts_transactions;
    }
}
