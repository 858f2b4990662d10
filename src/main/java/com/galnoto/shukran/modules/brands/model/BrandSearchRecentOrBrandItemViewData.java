/*
 * Search row for a recent search or a brand, drawn with one shared layout. Title, click path,
 * numeric id and type are public fields filled by the constructor.
 */
package com.galnoto.shukran.modules.brands.model;

import com.galnoto.shukran.R;

public class BrandSearchRecentOrBrandItemViewData extends BrandSearchBaseItemViewData {

    public String title;
    public String clickPath;
    public int id;
    public int type;

    public BrandSearchRecentOrBrandItemViewData(int id, String title, String clickPath, int type) {
        this.id = id;
        this.title = title;
        this.clickPath = clickPath;
        this.type = type;
    }

    @Override
    public int getViewType() {
        return R.layout.search_brand_recent_search_item;
    }

    @Override
    public String getId() {
        // Converts the int id to decimal text, so 42 gives "42".
        return String.valueOf(id);
    }

    @Override
    public String getClickPath() {
        return clickPath;
    }

}
