/*
 * Brand grid row used by the calculator. It reuses the brand_item layout and a one-column span,
 * holds a title, a logo and a long brand id, and reports header type 0, which equals
 * EXPERIENCED_BRANDS.
 */
package com.galnoto.shukran.modules.brands.model;

import com.galnoto.shukran.R;

public class CalculatorBrandItemViewData extends AllBrandsBaseItemViewData {

    public CalculatorBrandItemViewData(String title,String brandLogo, long brandId) {
        this.title = title;
        this.brandLogo = brandLogo;
        this.brandId = brandId;
    }

    public String title;

    public String brandLogo;

    public long brandId;


    @Override
    public int getViewType() {
        return R.layout.brand_item;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getHeaderType() {
        return 0;
    }
}
