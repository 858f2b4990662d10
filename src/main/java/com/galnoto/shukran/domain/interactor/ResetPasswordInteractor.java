/*
 * Declares one request that sends a ResetPasswordRequest and delivers a ChangePasswordResponse to
 * the callback, without the base response wrapper.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ResetPasswordRequest;

public interface ResetPasswordInteractor extends BaseInteractorImpl {
    void resetPassword(ResetPasswordRequest requestModel, InteractorCallback<ChangePasswordResponse> callback);
}
