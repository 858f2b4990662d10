/*
 * Signs the user out through the onboarding repository. The only input is the callback, which is
 * wrapped with request id 139.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.SignOutInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.SignOutResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;

public class SignOutInteractorImpl implements SignOutInteractor {

    private OnBoardingAPIRepositoryContract repository;

    public SignOutInteractorImpl(OnBoardingAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 139;
    }

    @Override
    public void signOutUser(InteractorCallback<SignOutResponse> callback) {
        // No user identifier or token is passed; the repository receives only the wrapped
        // callback. The wrapper is raw, so the SignOutResponse type is not checked here.
        repository.signOutUser(new ResponseWrapper(callback, getRequestId()));
    }
}
