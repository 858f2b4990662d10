/*
 * Wraps one Retrofit call. The service's calculateInlinePoints Call is built from the path and
 * body and queued through RetrofitAPIHelper, so the list of ShukranPoints reaches the wrapper
 * asynchronously.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ShukransApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.service.ShukransService;

/**
 * "How many Shukrans" API: posts the payload to the component's data path (the first String).
 */
public class ShukransApiRepository extends BaseAPIRepository implements ShukransApiRepositoryContract {

    private ShukransService apiService;

    public ShukransApiRepository() {
        // Created once per repository and reused by every call.
        apiService = createService(ShukransService.class);
    }

    @Override
    public void shukranBrandValues(String url, PostParamsModel postParamsModel, ResponseWrapper<BaseResponseDataListModel<ShukranPoints>> wrapper) {
        // The contract name shukranBrandValues maps to the service's calculateInlinePoints;
        // nothing is returned here.
        RetrofitAPIHelper.enqueue(apiService.calculateInlinePoints(url, postParamsModel), wrapper);
    }
}
