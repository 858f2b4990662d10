/*
 * Fetches card-section details for a locale from the home repository, wrapping the callback with
 * request id 110.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ShukranPayCardDetailsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardSection;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;

public class ShukranPayCardDetailsInteractorImpl implements ShukranPayCardDetailsInteractor {
    /**
     * Private, and assigned only in the constructor.
     */
    private HomeAPIRepositoryContract repository;

    public ShukranPayCardDetailsInteractorImpl(HomeAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getCardDetails(String locale,InteractorCallback<BaseResponseDataModel<ShukranPayCardSection>> callback) {
        // getRequestId() is declared after this method, which Java allows. The locale is passed
        // straight through without checks, so null or empty values reach the repository unchanged.
        repository.getShukranPayCardDetails(locale,new ResponseWrapper(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 110;
    }
}
