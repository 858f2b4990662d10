/*
 * Calls the onboarding repository for three things: the home skeleton component list, saving a
 * CBCC view status, and sending a tier-upgrade-viewed body. The skeleton request uses
 * getRequestId(), which is 101. The two body-based calls pass the literal ids 212 and 211 and
 * forward their HashMap unchanged, and both expect a UserEligibility model.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.SkeletonInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;

import java.util.HashMap;

public class GetSkeletonInteractorImpl implements SkeletonInteractor {
    private OnBoardingAPIRepositoryContract repository;

    public GetSkeletonInteractorImpl(OnBoardingAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getHomeSkeleton(InteractorCallback<BaseResponseDataListModel<CommonComponentData>> callback) {
        // Only this call uses getRequestId(); changing it does not affect the two body-based
        // requests below.
        repository.getSkeleton(new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 101;
    }

    @Override
    public void saveCbccViewStatus(HashMap body, InteractorCallback<BaseResponseDataModel<UserEligibility>> callback) {
        // The literal 212 tags this wrapper, and the map's keys are whatever the caller set.
        repository.saveCbccViewStatus(body,new ResponseWrapper<>(callback, 212));

    }

    @Override
    public void sendTierUpgradeViewed(HashMap body, InteractorCallback<BaseResponseDataModel<UserEligibility>> callback) {
        // The literal 211 is used here instead of getRequestId().
        repository.sendTierUpgradeViewed(body,new ResponseWrapper<>(callback, 211));
    }
}
