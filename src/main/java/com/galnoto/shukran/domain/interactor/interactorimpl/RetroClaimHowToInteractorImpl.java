/*
 * Requests the learn-how-to-claim content from the accounts repository. It takes no input besides
 * the callback, which it wraps with request id 161.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.RetroClaimLearnHowToInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

public class RetroClaimHowToInteractorImpl implements RetroClaimLearnHowToInteractor {
    /**
     * Package-private, so classes in the same package can read or replace it.
     */
    AccountsApiRepositoryContract repository;
    public RetroClaimHowToInteractorImpl(AccountsApiRepositoryContract repository){
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 161;
    }

    @Override
    public void getLearnHowToLearnClaim(InteractorCallback<CommonDetails<CommonData>> callback) {
        // This line is the only link between the interface method and the differently named
        // repository method. A raw ResponseWrapper is used, so the CommonDetails<CommonData> type
        // is not enforced here.
        repository.getLearnHowToClaimShukrans(new ResponseWrapper(callback,getRequestId()));

    }
}
