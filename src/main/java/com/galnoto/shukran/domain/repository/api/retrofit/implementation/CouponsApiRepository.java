/*
 * Fetches coupon details through a CouponsService created in the constructor. The request and the
 * caller's ResponseWrapper go to RetrofitAPIHelper.enqueue, so the CommonDetails result reaches
 * the caller only through the wrapper.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CouponsApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.CouponsService;

public class CouponsApiRepository extends BaseAPIRepository implements CouponsApiRepositoryContract {

    private static final String TAG = "CouponAPIRepository";
    private CouponsService apiService;

    public CouponsApiRepository() {
        apiService = createService(CouponsService.class);
    }

    @Override
    public void getCouponDetails(String selectedLanguage, int itemId, String source, ResponseWrapper<CommonDetails> wrapper) {
        // Language, item id and source are forwarded in the same order the method receives them.
        RetrofitAPIHelper.enqueue(apiService.getCouponDetails(selectedLanguage, itemId, source), wrapper);
    }
}
