/*
 * Loads consent details and submits updates for the cataboom module through a CataboomService
 * created in the constructor. Both methods pass their request to RetrofitAPIHelper.enqueue with
 * the caller's wrapper. The wrapper receives the result inside BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CataboomAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.CataboomService;
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail;
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails;

import java.util.HashMap;

public class CataboomAPIRepository extends BaseAPIRepository implements CataboomAPIRepositoryContract {


    private CataboomService cataboomService;

    public CataboomAPIRepository()
    {
        cataboomService = createService(CataboomService.class);
    }


    @Override
    public void getCataboomDetails(String fileName,
                                   ResponseWrapper<BaseResponseDataModel<CataboomConsentDetail>> baseResponseWrapper) {
        // fileName is the only request input and goes to the service unchanged.
        RetrofitAPIHelper.enqueue(cataboomService.getCataboomDetails(fileName), baseResponseWrapper);
    }

    @Override
    public void updateDetails(HashMap map,
                              ResponseWrapper<BaseResponseDataModel<CataboomUpdateDetails>> baseResponseWrapper) {
        // The map is passed to the service exactly as received, with no checks in this method, so
        // its keys and values are whatever the caller supplied.
        RetrofitAPIHelper.enqueue(cataboomService.updateDetails(map), baseResponseWrapper);
    }
}
