/*
 * Sends a password-reset request to the accounts repository, pairing the caller's callback with
 * request id 187 in a typed ResponseWrapper.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ResetPasswordInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ResetPasswordRequest;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

public class ResetPasswordInteractorImpl implements ResetPasswordInteractor {
    /**
     * Public and reassignable. resetPassword reads it at call time, so a replacement takes effect
     * on the next call.
     */
    public AccountsApiRepositoryContract contract;

    public ResetPasswordInteractorImpl(AccountsApiRepositoryContract accountsApi){

        contract = accountsApi;
    }
    @Override
    public int getRequestId() {
       return 187;
    }

    @Override
    public void resetPassword(ResetPasswordRequest resetPasswordRequest,InteractorCallback<ChangePasswordResponse> callback) {
        // The wrapper's explicit type argument matches the callback's, so the compiler checks that
        // both expect a ChangePasswordResponse. The request object is handed on without
        // inspection.
        contract.resetPassword(resetPasswordRequest,new ResponseWrapper<ChangePasswordResponse>(callback,getRequestId()));

    }
}
