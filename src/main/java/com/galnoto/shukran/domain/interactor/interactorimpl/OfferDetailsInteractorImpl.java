/*
 * Loads the details of one offer from the offers API repository, passing a string offer id and an
 * int id. The details come back as CommonDetails of CommonData through the caller's callback,
 * wrapped with request id 123.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.OfferDetailsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OffersAPIRepositoryContract;

public class OfferDetailsInteractorImpl implements OfferDetailsInteractor{

    private OffersAPIRepositoryContract repository;

    /**
     * Constructor of the class. Takes {@link OffersAPIRepositoryContract} to be used
     */
    public OfferDetailsInteractorImpl(OffersAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getOfferDetails(String offerid, int id, InteractorCallback<CommonDetails<CommonData>> callback) {
        // Both ids are forwarded as received, offerid first and id second; the interactor neither
        // combines nor checks them.
        repository.getOfferDetails(offerid, id, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        // OfferListInteractorImpl uses the same offers repository type but id 102, so list and
        // detail responses are tagged differently.
        return 123;
    }
}
