/*
 * Fetches a paginated claim history from the accounts repository. It forwards the caller's int
 * argument and wraps the callback with this class's fixed request id.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.RetroClaimHistoryInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimHistory;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

public class RetroClaimHistoryInteractorImpl  implements RetroClaimHistoryInteractor{
  private AccountsApiRepositoryContract repository;

    public RetroClaimHistoryInteractorImpl(AccountsApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        // Fixed id 160 for the wrapper. It is unrelated to the requestId parameter of
        // getClaimHistory.
        return 160;
    }

    @Override
    public void getClaimHistory(int requestId,InteractorCallback<PaginatedResponseModel<RetroClaimHistory>> callback) {
        // The parameter named requestId goes to the repository as the query value, while
        // getRequestId() supplies the wrapper's id. Swapping them would send 160 to the repository
        // instead.
        repository.getRetroClaimHistory(requestId,new ResponseWrapper<PaginatedResponseModel<RetroClaimHistory>>(callback,getRequestId()));

    }
}
