/*
 * Brand row in the brand grid: it uses the brand_item layout, fills one column, and returns -1 as
 * its header type, which matches neither header constant. Its brand text, name, id and click path
 * are plain fields set through the constructor or the setters.
 */
package com.galnoto.shukran.modules.brands.model;

import com.galnoto.shukran.R;

public class AllBrandsBrandItemViewData extends AllBrandsBaseItemViewData {
    private String brand;
    private String brandName;
    private String clickPath;
    private int brandId;

    public AllBrandsBrandItemViewData(String brand) {
        this.brand = brand;
    }

    /**
     * The no-argument constructor leaves the strings null and brandId zero until the setters fill
     * them.
     */
    public AllBrandsBrandItemViewData() {
    }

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
        return -1;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getClickPath() {
        return clickPath;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

}
