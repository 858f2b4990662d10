/*
 * Row view for one brand, given only an image URL.
 */
package com.galnoto.shukran.modules.accounts.contract;

public interface ShopOurBrandsContentRowContract {

    void setImage(String imageUrl);
}
