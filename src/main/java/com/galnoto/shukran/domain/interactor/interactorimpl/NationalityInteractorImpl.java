/*
 * Fetches the list of nationalities from the accounts API repository. The call takes no parameters
 * beyond the callback, which is wrapped in a ResponseWrapper.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.NationalityInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.NationalityModel;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

public class NationalityInteractorImpl implements NationalityInteractor {

    private AccountsApiRepositoryContract repository;

    /**
     * Constructor of the class. Takes {@link AccountsApiRepositoryContract} to be used
     */
    public NationalityInteractorImpl(AccountsApiRepositoryContract repository) {
        this.repository = repository;
    }


    @Override
    public void getNationalityList(InteractorCallback<BaseResponseDataListModel<NationalityModel>> callback) {
        // The wrapper's id is the literal 124 rather than a value read from getRequestId, so
        // responses to this call carry 124.
        repository.getNationalityList(new ResponseWrapper<>(callback,124));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        // Returns -1; getNationalityList does not call this method, so changing it does not change
        // the wrapper's id.
        return -1;
    }
}
