/*
 * Header row in the brand grid: it spans two columns, uses the brand_header_item layout and
 * carries a HeaderType value naming the section it heads.
 */
package com.galnoto.shukran.modules.brands.model;

import androidx.annotation.IntDef;

import com.galnoto.shukran.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AllBrandsHeaderItemViewData extends AllBrandsBaseItemViewData {

    public AllBrandsHeaderItemViewData(int headerType) {
        this.headerType = headerType;
    }

    @IntDef({HeaderType.EXPERIENCED_BRANDS, HeaderType.ALL_BRANDS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HeaderType {
        int EXPERIENCED_BRANDS = 0;
        int ALL_BRANDS = 1;
    }

    public
    @HeaderType
    int headerType;


    @Override
    public int getViewType() {
        return R.layout.brand_header_item;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public int getHeaderType() {
        return headerType;
    }

}
