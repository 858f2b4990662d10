/*
 * Row contract for a content row that takes only an image URL.
 */
package com.galnoto.shukran.modules.brands.contracts;

public interface BrandsContentRowContract extends BrandsRowContract{
    void setImage(String imageUrl);
}
