/*
 * Asks the accounts repository for the brand list, giving it the caller's callback wrapped with
 * request id 141.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ShopOurBrandsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

public class ShopOurBrandsInteractorImpl implements ShopOurBrandsInteractor  {
    AccountsApiRepositoryContract repository;

    public ShopOurBrandsInteractorImpl(AccountsApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 141;
    }

    @Override
    public void getOurBrands(InteractorCallback callback) {
        // Both the callback parameter and the wrapper are raw types, so no result type is checked
        // between this call and the callback.
        repository.getOurBrands(new ResponseWrapper(callback, getRequestId()));
    }
}
