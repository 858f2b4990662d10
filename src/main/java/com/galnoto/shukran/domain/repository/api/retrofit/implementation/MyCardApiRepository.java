/*
 * Exposes the card-detail and badge-list requests of the card service in callback form. The
 * constructor builds the service proxy once, and each method gets a Call from it and passes that
 * Call with the caller's wrapper to RetrofitAPIHelper.enqueue.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.ProgramGridList;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.MyCardApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.MyCardService;

import retrofit2.Call;

public class MyCardApiRepository extends BaseAPIRepository implements MyCardApiRepositoryContract {

    private MyCardService apiService;

    public MyCardApiRepository() {
        apiService = createService(MyCardService.class);
    }

    @Override
    public void getMyCardDetails(ResponseWrapper<CommonDetails> responseWrapper) {
        Call<CommonDetails<CommonData>> result = apiService.getCardDetail();
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * The id goes to the badge request unchanged; nothing is kept here, and the ProgramGridList
     * reaches the caller only through the wrapper.
     */
    @Override
    public void getMyCardShukranBadges(String id, ResponseWrapper<ProgramGridList> responseWrapper) {
        Call<ProgramGridList> result = apiService.getMyCardShukranBadges(id);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }
}
