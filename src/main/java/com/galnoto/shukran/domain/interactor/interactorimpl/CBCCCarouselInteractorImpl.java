/*
 * Implements the CBCC carousel with two entry points. getCBCCdata goes straight to the home
 * repository with a ResponseWrapper tagged with request id 208. getData instead hands this
 * instance, the slug, the params and the callback to RequestDispatcher.dispatch.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

import com.galnoto.shukran.domain.interactor.dispatcher.RequestDispatcher;

public class CBCCCarouselInteractorImpl implements CBCCCarouselInteractor {

    private HomeAPIRepositoryContract repository;

    public CBCCCarouselInteractorImpl(HomeAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getCBCCdata(String lang, InteractorCallback<PaginatedResponseModel<CommonItem>> callback) {
        repository.getCBCCdata(lang, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public void getData(String slug, PostParamsModel paramsModel, InteractorCallback callback) {
        // The slug and paramsModel are not used here directly; what happens to them is decided
        // inside RequestDispatcher.
        RequestDispatcher.dispatch(this, slug, paramsModel, callback);
    }

    @Override
    public int getRequestId() {
        return 208;
    }
}
