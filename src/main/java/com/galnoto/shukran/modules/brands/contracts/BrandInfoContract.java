/*
 * Pairs a brand info screen's view and presenter: the presenter loads a brand by id and offers a
 * share URL and a loaded flag, and the view gives its container and container contract, takes app
 * bar data and hears onDataSet.
 */
package com.galnoto.shukran.modules.brands.contracts;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract;

public class BrandInfoContract {
    public interface View extends ViewStateContract {
        ViewGroup getContainer();

        void setAppBarData(CommonData appBarData);

        ShukranContainerComponentContract getContainerContract();

        void onDataSet();
    }

    public interface Presenter extends ScopedPresenter {
        void getBrandInfo(String id);

        String getShareURL();

        boolean isDataLoaded();
    }
}
