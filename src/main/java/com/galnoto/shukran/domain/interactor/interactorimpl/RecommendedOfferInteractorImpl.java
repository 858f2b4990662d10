/*
 * Forwards a recommended-offers request to the offers repository, passing the caller's arguments
 * through unchanged and wrapping the callback with this interactor's fixed request id.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.RecommendedOfferInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OffersAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class RecommendedOfferInteractorImpl implements RecommendedOfferInteractor {
    /**
     * Set once in the constructor and read on every call to getRecommendedOffers.
     */
    private OffersAPIRepositoryContract repository;

    public RecommendedOfferInteractorImpl(OffersAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        // The fixed id put into each wrapper this class builds.
        return 102;
    }

    @Override
    public void getRecommendedOffers(String url, PostParamsModel childBrandArray, String calledFrom, InteractorCallback callback) {
        // A raw ResponseWrapper pairs the callback with getRequestId(), so the callback's type
        // argument is not checked here.
        repository.getRecommendedOffers(url, childBrandArray, calledFrom, new ResponseWrapper(callback, getRequestId()));
    }
}
