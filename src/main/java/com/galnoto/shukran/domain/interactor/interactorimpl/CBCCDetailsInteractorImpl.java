/*
 * Serves two offer-level requests through the CBCC details repository: offer details as
 * CBCCBannerChanges and calculation points as CBCCCalculationPoints. Each takes a language and an
 * offer id and wraps the caller's callback in a fresh ResponseWrapper.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CBCCDetailsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CBCCDetailsAPIRepositoryContract;

public class CBCCDetailsInteractorImpl implements CBCCDetailsInteractor {
    private CBCCDetailsAPIRepositoryContract repository;

    public CBCCDetailsInteractorImpl(CBCCDetailsAPIRepositoryContract repositoryContract) {
        this.repository = repositoryContract;
    }

    @Override
    public void getOfferDetails(String lang, int offerId, InteractorCallback<CBCCBannerChanges> callback) {
        repository.getOfferDetails(lang, offerId, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public void getCBCCCalcPoints(String lang, int offerId, InteractorCallback<CBCCCalculationPoints> callback) {
        // Takes the same inputs as getOfferDetails and tags its wrapper with the same id, 123;
        // only the repository method and the result type differ.
        repository.getCBCCCalcPoints(lang, offerId, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 123;
    }
}
