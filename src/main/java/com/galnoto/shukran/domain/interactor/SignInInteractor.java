/*
 * Contract for the sign-in step: the caller hands over the credentials model and receives the
 * user's information, wrapped in a single-object response, through the callback together with the
 * request id.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.SignInModel;

/**
 * Contract for SignIn use case interactor
 */
public interface SignInInteractor extends BaseInteractorImpl  {
    void loginUser(final SignInModel signInModel, final InteractorCallback<BaseResponseDataModel<UserInfo>> interactorCallback);
}
