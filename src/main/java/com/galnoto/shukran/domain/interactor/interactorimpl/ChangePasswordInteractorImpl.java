/*
 * Passes a password-change request to the accounts repository, tagging the supplied callback with
 * request id 130 through a ResponseWrapper.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ChangePasswordInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

public class ChangePasswordInteractorImpl implements ChangePasswordInteractor {
    /**
     * Public and non-final, so callers can read or replace the repository after construction; the
     * next changePassword call uses whatever is stored at that moment.
     */
    public AccountsApiRepositoryContract contract;

    public ChangePasswordInteractorImpl(AccountsApiRepositoryContract contract) {
        this.contract = contract;
    }

    @Override
    public void changePassword(ChangePasswordRequest changePasswordRequest, InteractorCallback<ChangePasswordResponse> changePasswordResponse) {
        // The request object goes through unchanged; the wrapper pairs the caller's callback with
        // getRequestId().
        contract.changePassword(changePasswordRequest, new ResponseWrapper<>(changePasswordResponse, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 130;
    }
}
