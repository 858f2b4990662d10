/*
 * Requests the city list for a country code from the accounts repository, wrapping the callback in
 * a ResponseWrapper.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CityInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CityModel;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

public class CityInteractorImpl implements CityInteractor {

    private AccountsApiRepositoryContract repository;

    public CityInteractorImpl(AccountsApiRepositoryContract repository){
        this.repository=repository;
    }


    @Override
    public void getCityList(String countryCode, InteractorCallback<BaseResponseDataListModel<CityModel>> callback) {
        // The wrapper gets the literal 126 rather than getRequestId(), so changing getRequestId
        // does not change the id this request carries.
        repository.getCityList(countryCode,new ResponseWrapper<>(callback,126));
    }

    @Override
    public int getRequestId() {
        // Returns -1, a value that no request in this class uses.
        return -1;
    }
}
