/*
 * Fetches a list of offers through the offers API repository behind the shared CarouselInteractor
 * interface, which the nearest-store interactor also implements, so a carousel can use either one
 * by calling getData.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CarouselInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OffersAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class OfferListInteractorImpl implements CarouselInteractor {

    private OffersAPIRepositoryContract repository;

    public OfferListInteractorImpl(OffersAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getData(String payload, PostParamsModel postParamsModel, InteractorCallback interactorCallback) {
        // Payload and params reach getOffers unchanged, and the callback is wrapped with id 102.
        repository.getOffers(payload,postParamsModel,new ResponseWrapper<>(interactorCallback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 102;
    }
}
