/*
 * Declares a programme detail screen: the presenter loads details by id, returns a share URL
 * string and reports whether data has loaded; the view supplies a Context and a container
 * ViewGroup, takes CommonData for its app bar and is told when data is set.
 */
package com.galnoto.shukran.modules.accounts.contract;

import android.content.Context;
import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface ShukranProgrammeDetailsContract {

    interface View extends ViewStateContract {
        Context getContext();
        ViewGroup getContainer();
        void onDataSet();
        void setAppBarData(CommonData data);
    }

    interface Presenter extends ScopedPresenter {
        void getProgrammeDetails(String id);
        String getShareURL();
        boolean isDataLoaded();
    }
}
