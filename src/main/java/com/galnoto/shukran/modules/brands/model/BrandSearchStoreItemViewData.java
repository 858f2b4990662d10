/*
 * Store row in brand search results. The constructor turns the integer distance into one-decimal
 * text and stores the name, address, click path, type and id. getId returns null.
 */
package com.galnoto.shukran.modules.brands.model;

import com.galnoto.shukran.R;

import java.text.DecimalFormat;

public class BrandSearchStoreItemViewData extends BrandSearchBaseItemViewData {

    public String storeName;
    public String storeAddress;
    public int type;
    public int storeId;
    public String distance;
    private String clickPath;

    public BrandSearchStoreItemViewData( int distance, String storeName, String storeAddress, String clickPath,int type, int storeId) {

        // The pattern keeps at most one fraction digit and drops a trailing zero, so 2.34 becomes
        // "2.3" and 3.0 becomes "3".
        DecimalFormat df = new DecimalFormat("###.#");
        // Dividing by 1000.0 keeps the fraction; integer division would turn 2340 into 2 instead
        // of 2.34.
        double distanceInKm= distance/1000.0;
        this.distance = df.format(distanceInKm);
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.clickPath = clickPath;
        this.type = type;
        this.storeId = storeId;
    }

    @Override
    public int getViewType() {
        return R.layout.search_brand_store_item;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getClickPath() {
        return clickPath;
    }

}
