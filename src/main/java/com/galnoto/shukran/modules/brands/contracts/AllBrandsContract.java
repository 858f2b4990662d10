/*
 * Declares the view and presenter for a brands list screen: the presenter loads brands, tracks a
 * current state and category, and answers per-position count, view type, span and binding calls,
 * while the view is told to show data through setData.
 */
package com.galnoto.shukran.modules.brands.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface AllBrandsContract {
    interface View extends ViewStateContract {
        void setData();

        Context getContext();
    }

    interface Presenter extends ScopedPresenter {

        int getItemCount();

        void bindView(BrandsRowContract row, int position);

        void getBrands();

        void getBrandsExperienced();

        void onBrandItemClick(int position);

        int getViewType(int position);

        int getSpanCount(int position);

        int getCurrentState();

        void setCurrentState(int currentState);

        void onRefresh();

        void setCategoryData(Categoryitem categoryData);

        /**
         * The flag lets a caller choose whether loading shows a shimmer placeholder.
         */
        void fetchData(boolean showShimmer);

        boolean isDataLoaded();
    }
}
