/*
 * Declares one sign-in request keyed by a phone string, delivering UserInfo in the base response
 * model to the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;

public interface RefreshTokenSignInInteractor extends BaseInteractorImpl {
    void refreshTokenSignIn(String phone, InteractorCallback<BaseResponseDataModel<UserInfo>> callback);
}
