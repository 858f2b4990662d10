/*
 * Contract for submitting a retro claim: the caller passes the claim request and receives the
 * claim response, or a request id, errors and status code, through the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimResponse;

public interface SubmitRetroClaimInteractor extends BaseInteractorImpl {

    void submitClaim(final RetroClaimRequest retroClaimRequest, final InteractorCallback<RetroClaimResponse> interactorCallback);
}
