/*
 * Contract for the home fragment, which is built from a skeleton of components. The presenter
 * fetches the skeleton, keeps it as the current model and updates the component views from a
 * response. The view receives onSkeletonSuccess, and onViewRefreshed after a refresh. The
 * presenter also refreshes the header and records tier-upgrade and CBCC view events.
 */
package com.galnoto.shukran.modules.home.contracts;

import android.content.Context;
import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface HomeFragmentContract {
    interface View extends ViewStateContract {
        ViewGroup getContainer();
        Context getContextReference();
        void onViewRefreshed();
        void onSkeletonSuccess(BaseResponseDataListModel<CommonComponentData> response);
    }

    interface Presenter extends ScopedPresenter {
        BaseResponseDataListModel<CommonComponentData> getHomeSkeletonModel();
        void setHomeSkeletonModel(BaseResponseDataListModel<CommonComponentData> homeSkeletonModel);
        /**
         * isRefresh distinguishes a pull-to-refresh update from the first build of the component
         * views.
         */
        void updateSkeletonViews(BaseResponseDataListModel<CommonComponentData> response, boolean isRefresh);
        void getSkeleton();
        void refreshHeader();
        void sendTierUpgradeViewed();
        void saveCbccViewStatus();
        boolean isDataLoaded();
    }
}
