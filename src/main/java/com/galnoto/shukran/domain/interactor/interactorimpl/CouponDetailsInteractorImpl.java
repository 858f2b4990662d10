/*
 * Retrieves coupon detail data from the coupons repository, wrapping the callback with request id
 * 121.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CouponDetailsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CouponsApiRepositoryContract;

public class CouponDetailsInteractorImpl implements CouponDetailsInteractor {

    private CouponsApiRepositoryContract repository;

    public CouponDetailsInteractorImpl(CouponsApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getCouponsDetailData(String accessToken, int couponId, int cityId, String countryCode, InteractorCallback<CommonDetails<CommonData>> callback) {

        // Arguments go through in the order token, city id, country code, then the wrapped
        // callback, so the repository signature must keep that order.
        repository.getCouponDetails(accessToken,cityId,countryCode,new ResponseWrapper<>(callback,getRequestId()));

    }

    @Override
    public int getRequestId() {
        // Id 121 is attached to every coupon-detail wrapper created in this class.
        return 121;
    }
}
