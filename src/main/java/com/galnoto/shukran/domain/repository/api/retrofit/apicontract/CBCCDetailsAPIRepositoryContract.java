/*
 * Declares two lookups, calculation points keyed by an int bin and offer details keyed by an int
 * offerId. Each takes an authToken and reports its own model type through a ResponseWrapper
 * callback.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;

public interface CBCCDetailsAPIRepositoryContract {

     void getCBCCCalcPoints(
            String authToken, int bin, final ResponseWrapper<CBCCCalculationPoints> listResponseWrapper);

    void getOfferDetails(String authToken, int offerId, final ResponseWrapper<CBCCBannerChanges> listResponseWrapper);
}
