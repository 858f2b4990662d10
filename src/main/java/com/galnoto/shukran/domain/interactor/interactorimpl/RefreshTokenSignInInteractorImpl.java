/*
 * Performs a refresh-token sign-in. It packs the given id into a RefreshTokenBody and sends that
 * body to the onboarding repository, with the callback wrapped together with request id 149.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.RefreshTokenSignInInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.RefreshTokenBody;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;

public class RefreshTokenSignInInteractorImpl implements RefreshTokenSignInInteractor {

    /**
     * Public and non-final, so code outside the class can replace the repository after
     * construction. The next refreshTokenSignIn call then uses the new one.
     */
    public OnBoardingAPIRepositoryContract repository;

    public RefreshTokenSignInInteractorImpl(OnBoardingAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 149;
    }

    @Override
    public void refreshTokenSignIn(String id, InteractorCallback<BaseResponseDataModel<UserInfo>> callback) {
        // A fresh RefreshTokenBody is built from the id on each call. The repository receives that
        // body, never the bare string, and a null id is wrapped just the same.
        repository.refreshTokenSignIn(new RefreshTokenBody(id), new ResponseWrapper(callback, getRequestId()));
    }
}
