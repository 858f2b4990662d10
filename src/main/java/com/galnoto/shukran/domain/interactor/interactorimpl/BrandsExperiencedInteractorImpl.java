/*
 * Fetches the list of experienced brands from the brands repository contract. It returns a
 * BaseResponseDataListModel of CommonItem to the caller's callback through a ResponseWrapper
 * tagged with request id 135.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.BrandsExperiencedInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BrandsAPIRepositoryContract;

public class BrandsExperiencedInteractorImpl implements BrandsExperiencedInteractor {
    private BrandsAPIRepositoryContract apiRepository;

    public BrandsExperiencedInteractorImpl(BrandsAPIRepositoryContract apiRepository) {
        this.apiRepository = apiRepository;
    }

    @Override
    public void getBrandsExperienced(InteractorCallback<BaseResponseDataListModel<CommonItem>> callback) {
        // The repository gets nothing but a wrapper, and a new wrapper is built on each call, so
        // two calls never share one.
        apiRepository.getBrandsExperienced(new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 135;
    }
}
