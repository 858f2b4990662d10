/*
 * Declares a brand list: the presenter fetches brands, reports the row count, binds each row's
 * image and maps a position to a brand identifier string; the view refreshes on setData.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface ShopOurBrandsContract {

    interface View extends ViewStateContract {

        void setData();
    }

    interface Presenter extends ScopedPresenter {

        void getBrandList();

        boolean isDataLoaded();

        void onBindShopOurBrandsRowView(ShopOurBrandsContentRowContract shopOurBrandsContentRowContract, int index);

        int getBrandRowCount();

        String getBrandIdentifier(int position);
    }
}
