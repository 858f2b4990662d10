/*
 * Declares a password change that takes a ChangePasswordRequest and delivers the
 * ChangePasswordResponse through the callback. What the request holds is defined by that model,
 * not here.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordResponse;

public interface ChangePasswordInteractor extends BaseInteractorImpl {
    void changePassword(ChangePasswordRequest changePwRequest, InteractorCallback<ChangePasswordResponse> callback);
}
