/*
 * Declares a brands tab screen: the presenter loads the tab list and answers tab count, tab item
 * and first-item checks, and the view builds tabs from a selected position and reports
 * right-to-left layout.
 */
package com.galnoto.shukran.modules.brands.contracts;

import com.google.android.material.tabs.TabLayout;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface BrandsContract {
    interface View extends ViewStateContract {
        void setCategoriesData(int selectedPosition);

        TabLayout getTabLayout();

        boolean isRtl();
    }

    interface Presenter extends ScopedPresenter{
        int getTabCount();

        Categoryitem getTabItem(int position);

        int getTabPosition(int position, boolean shouldReverseTabs);

        boolean getIsFirstItem(int position);

        void getBrandTabsList();

        boolean isDataLoaded();
    }
}
