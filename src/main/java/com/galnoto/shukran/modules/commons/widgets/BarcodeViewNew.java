package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The barcode of the home Shukran card (R.id.v_bar_code in shukranpay_card_view_new): a {@link BarcodeView}
 * filled through {@link #setData(String)}.
 */
public class BarcodeViewNew extends BarcodeView {

    public BarcodeViewNew(Context context) {
        super(context);
    }

    public BarcodeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
