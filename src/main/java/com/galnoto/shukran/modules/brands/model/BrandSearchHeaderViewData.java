/*
 * Section header row in brand search results. All headers share one layout, and headerType tells
 * whether the section holds recent searches, brands or stores. getId and getClickPath both return
 * null.
 */
package com.galnoto.shukran.modules.brands.model;

import androidx.annotation.IntDef;

import com.galnoto.shukran.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BrandSearchHeaderViewData extends BrandSearchBaseItemViewData {

    public static final int RECENT_SEARCH = 0;
    public static final int BRANDS = 1;
    public static final int STORES = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RECENT_SEARCH, BRANDS, STORES})
    public @interface HeaderType {
    }


    public @HeaderType
    int headerType;

    /**
     * The value is stored without checking that it is one of the three constants.
     */
    public BrandSearchHeaderViewData(int itemType) {
        this.headerType = itemType;
    }

    @Override
    public int getViewType() {
        return R.layout.search_brand_recent_searches_header;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getClickPath() {
        return null;
    }
}
