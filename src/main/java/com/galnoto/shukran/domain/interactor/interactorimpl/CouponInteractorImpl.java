/*
 * Requests a paginated list of coupon items from the home API repository. The access token, params
 * and country code are passed through unchanged, and the callback is wrapped with request id 111.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CouponsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class CouponInteractorImpl implements CouponsInteractor {
    private HomeAPIRepositoryContract repository;

    public CouponInteractorImpl(HomeAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getData(String accessToken, PostParamsModel params, String countryCode, InteractorCallback<PaginatedResponseModel<CommonItem>> callback) {
        // No copy or check of params is made, so whatever values the caller set in it are sent as
        // they stand.
        repository.getCoupon(accessToken, params,countryCode, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        // Kept apart from the event list's 101 and the event detail's 112.
        return 111;
    }
}
