/*
 * Contract for the account verification step: the caller passes an Otp model and, through
 * onSuccess, receives the user's information wrapped in a single-object response.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;

/**
 * Contract for verify Account use case interactor
 */
public interface VerifyAccountInteractor extends BaseInteractorImpl {
    void verifyAccount(final Otp otp, final InteractorCallback<BaseResponseDataModel<UserInfo>> interactorCallback);
}
