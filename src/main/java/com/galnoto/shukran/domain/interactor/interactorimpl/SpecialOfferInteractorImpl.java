/*
 * Requests special offers from the offers repository. It forwards nextRef, the PostParamsModel and
 * the calledFrom string unchanged, with the callback wrapped under request id 197.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.SpecialOfferInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OffersAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class SpecialOfferInteractorImpl implements SpecialOfferInteractor {
    private OffersAPIRepositoryContract repository;
    public SpecialOfferInteractorImpl(OffersAPIRepositoryContract repository){
          this.repository = repository;
    }


    @Override
    public int getRequestId() {
        // The fixed id placed into every wrapper this class creates.
        return 197;
    }

    @Override
    public void getSpecialOffers(String nextRef, PostParamsModel childBrandArray,
                                String calledFrom, InteractorCallback callback) {
       // Same argument shape as the recommended-offers call, except the first argument is nextRef
       // rather than url. All three are passed through in order, with no null checks.
       repository.getSpecialOffers(nextRef,childBrandArray,calledFrom,
               new ResponseWrapper(callback,getRequestId()));
    }

}
