/*
 * Submits a retro claim to the accounts repository, passing the request object through and
 * wrapping the callback with request id 159.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.SubmitRetroClaimInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

public class SubmitRetroClaimInteractorImpl implements SubmitRetroClaimInteractor {

    /**
     * Private, and set only by the constructor.
     */
    private AccountsApiRepositoryContract repository;

    public SubmitRetroClaimInteractorImpl(AccountsApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 159;
    }

    @Override
    public void submitClaim(RetroClaimRequest retroClaimRequest, InteractorCallback<RetroClaimResponse> callback) {
        // The diamond operator makes the compiler infer the wrapper's type argument from the
        // callback. The wrapper is therefore checked against
        // InteractorCallback<RetroClaimResponse> instead of being raw.
        repository.submitRetroClaim(retroClaimRequest, new ResponseWrapper<>(callback, getRequestId()));

    }

}
