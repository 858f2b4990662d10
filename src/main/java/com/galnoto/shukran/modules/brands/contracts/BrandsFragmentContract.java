/*
 * Declares a paged brands list for one category: the presenter loads brands by article type and
 * post data, loads more on demand, reports whether all items are loaded, tracks a current state
 * and handles refresh and taps, while the view shows data through setBrandsData.
 */
package com.galnoto.shukran.modules.brands.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface BrandsFragmentContract {
    interface View extends ViewStateContract {
        void setBrandsData();

        Context getContext();
    }

    /**
     * Presenter also serves as the adapter, giving item count and row binding.
     */
    interface Presenter extends ScopedPresenter, Adapter {

        int getBrandRowCount();

        void getBrands(String articleType, PostParamsModel postData);

        void onLoadMore();

        boolean getHadLoadedAllItems();

        void onBrandItemClick(int position);

        int getCurrentState();

        void setCurrentState(int currentState);

        void onRefresh();

        void setCategoryData(Categoryitem categoryData);

        void fetchData(boolean showShimmer);

        boolean isDataLoaded();
    }

    interface Adapter {
        int getItemCount();

        void bindView(BrandsRowContract holder, int position);
    }
}
