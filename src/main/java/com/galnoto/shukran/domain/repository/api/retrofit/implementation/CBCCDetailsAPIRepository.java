/*
 * Fetches card offer details and point calculations through a CBCCService created in the
 * constructor. Each request goes to RetrofitAPIHelper.enqueue with the caller's wrapper.
 * getHostUrl is overridden to return a fixed address instead of whatever the base class supplies.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CBCCDetailsAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.CBCCService;

public class CBCCDetailsAPIRepository extends BaseAPIRepository implements CBCCDetailsAPIRepositoryContract {
    private static final String TAG = "OffersAPIRepository";
    private CBCCService apiService;


    public CBCCDetailsAPIRepository() {
        apiService = createService(CBCCService.class);
    }

    @Override
    public String getHostUrl() {
        return "https://api.loyalty.example/api/v1/";
    }

    @Override
    public void getOfferDetails(String language, int id, ResponseWrapper<CBCCBannerChanges> responseWrapper) {
        // Language and offer id are forwarded as given, and the reply is typed as
        // CBCCBannerChanges.
        RetrofitAPIHelper.enqueue(apiService.getOfferDetails(language, id), responseWrapper);
    }

    @Override
    public void getCBCCCalcPoints(String language, int points, ResponseWrapper<CBCCCalculationPoints> responseWrapper) {
        // The points count is forwarded without any check here, so zero or negative values reach
        // the request unchanged.
        RetrofitAPIHelper.enqueue(apiService.getCBCCCalcPoints(language, points), responseWrapper);
    }
}
