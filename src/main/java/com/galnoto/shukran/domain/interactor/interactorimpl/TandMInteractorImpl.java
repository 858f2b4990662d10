/*
 * Serves two terms-and-conditions requests for a locale, one returning FAQTandMModel of TermsItem
 * and one returning CBCCTermsAndCondModel, both forwarded to the offers repository. Both methods
 * build their wrapper with the same id 148.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.OfferTandMInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.CBCCTermsAndCondModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;

public class TandMInteractorImpl implements OfferTandMInteractor {
    /**
     * Typed as the concrete OffersAPIRepository class, not a contract interface, so only that
     * class or a subclass can be supplied.
     */
    private OffersAPIRepository repository;
    public TandMInteractorImpl(OffersAPIRepository repository){
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 148;
    }

    @Override
    public void getTandMData(String locale, InteractorCallback<FAQTandMModel<TermsItem>> callback) {
        repository.getTermsAndConditions(locale, new ResponseWrapper(callback,getRequestId()));
    }

    @Override
    public void getCBCCTandMData(String locale, InteractorCallback<CBCCTermsAndCondModel> callback) {
        // Uses the same id as getTandMData, so the id alone does not distinguish which of the two
        // requests a wrapper belongs to.
        repository.getCBCCTermsAndConditions(locale,new ResponseWrapper(callback,getRequestId()));
    }
}
