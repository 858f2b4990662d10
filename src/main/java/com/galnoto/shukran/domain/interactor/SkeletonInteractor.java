/*
 * Contract for loading the home skeleton plus sending two status updates; each method answers
 * through its own callback, and both updates share the same single-object UserEligibility response
 * type.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;

import java.util.HashMap;

public interface SkeletonInteractor extends BaseInteractorImpl {
    /**
     * The skeleton arrives as a list response of common component data, with no input besides the
     * callback.
     */
    void getHomeSkeleton(InteractorCallback<BaseResponseDataListModel<CommonComponentData>> interactorCallback);
    /**
     * params is a raw HashMap, so neither its key nor value types are checked at compile time for
     * this or the next method.
     */
    void sendTierUpgradeViewed(HashMap params, InteractorCallback<BaseResponseDataModel<UserEligibility>> interactorCallback);
    void saveCbccViewStatus(HashMap params,InteractorCallback<BaseResponseDataModel<UserEligibility>> interactorCallback);

}
