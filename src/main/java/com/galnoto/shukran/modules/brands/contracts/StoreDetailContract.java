/*
 * Declares a store detail screen: the presenter loads a store by id and offers a share URL and
 * loaded flag, while the view, typed by its app bar data, gives its container, takes app bar data
 * and reports no data or data set.
 */
package com.galnoto.shukran.modules.brands.contracts;

import android.content.Context;
import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface StoreDetailContract {
    interface View<T> extends ViewStateContract {
        ViewGroup getContainer();

        void setAppBarData(CommonComponentData<T> appBarData);

        Context getContext();

        void setNoDataToLoadError();

        void onDataSet();
    }

    interface Presenter extends ScopedPresenter {
        void getStoreDetails(String id);

        String getShareURL();

        boolean isDataLoaded();
    }
}
