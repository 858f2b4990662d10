/*
 * Links a card during onboarding by sending a LinkCardRequestBody to the onboarding API
 * repository. The callback is wrapped in a ResponseWrapper tagged with request id 140, and the
 * user info comes back as a BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.LinkCardInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LinkCardRequestBody;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;

public class LinkCardInteractorImpl implements LinkCardInteractor {

    /**
     * Public and non-final, so other code can replace the repository after construction; linkCard
     * uses whichever instance is set when it is called.
     */
    public OnBoardingAPIRepositoryContract contract;

    public LinkCardInteractorImpl(OnBoardingAPIRepositoryContract contract) {
        this.contract = contract;
    }

    @Override
    public int getRequestId() {
        return 140;
    }

    @Override
    public void linkCard(LinkCardRequestBody linkCardRequestBody, InteractorCallback<BaseResponseDataModel<UserInfo>> callback) {
        // getRequestId is read on each call, so every wrapper carries 140.
        contract.linkCard(linkCardRequestBody, new ResponseWrapper<>(callback,getRequestId()));
    }
}
