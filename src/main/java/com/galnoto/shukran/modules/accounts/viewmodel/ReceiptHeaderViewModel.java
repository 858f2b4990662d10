/*
 * Row model for a date heading in the receipts list; its view type is the header layout resource
 * id.
 */
package com.galnoto.shukran.modules.accounts.viewmodel;

import com.galnoto.shukran.R;

public class ReceiptHeaderViewModel extends BaseViewModel {

    public String date;

    public ReceiptHeaderViewModel(String date) {
        this.date = date;
    }

    @Override
    public int getViewType() {
        return R.layout.item_receipts_transactions_header;
    }
}
