/*
 * Declares two lookups for one offer, both keyed by offer id and offer type. One yields
 * CBCCBannerChanges for the offer details and the other yields CBCCCalculationPoints, each through
 * its own callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;

public interface CBCCDetailsInteractor extends BaseInteractorImpl {
    void getOfferDetails(String offerId, int offerType, InteractorCallback<CBCCBannerChanges> callback);

    void getCBCCCalcPoints(String offerId,int offerType, InteractorCallback<CBCCCalculationPoints> callback);
}
