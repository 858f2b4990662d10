/*
 * Logs a user in by handing the sign-in model to the onboarding repository, along with the
 * callback wrapped under request id 116.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.SignInInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.SignInModel;

public class SignInInteractorImpl implements SignInInteractor {

    /**
     * The only state in the class. The constructor sets it, and nothing in this class changes it
     * afterwards.
     */
    private OnBoardingAPIRepositoryContract repository;

    public SignInInteractorImpl(OnBoardingAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 116;
    }

    @Override
    public void loginUser(SignInModel signInModel, InteractorCallback<BaseResponseDataModel<UserInfo>> callback) {
        // The SignInModel is passed through untouched, so this class does no validation of its
        // fields. The raw wrapper means the callback's UserInfo type is not enforced at this
        // point.
        repository.loginUser(signInModel, new ResponseWrapper(callback, getRequestId()));
    }
}
