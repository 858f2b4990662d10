/*
 * Retrieves nearest stores through the events API repository behind the CarouselInteractor
 * interface. Callers use getData with a token and post parameters, and the callback is wrapped
 * with request id 114.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CarouselInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.EventsApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class NearestStoreInteractorImpl implements CarouselInteractor {

    private EventsApiRepositoryContract repository;

    public NearestStoreInteractorImpl(EventsApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getData(String token, PostParamsModel params, InteractorCallback interactorCallback) {
        // The token and params reach getNearestStores unchanged. The callback has no type argument
        // here, so the wrapper's result type is not checked at compile time.
        repository.getNearestStores(token,params,new ResponseWrapper<>(interactorCallback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 114;
    }
}
