/*
 * Fetches paginated "what's new" entries from the home repository for an endpoint and post
 * parameters chosen by the caller. There are two entry points. getWhatsNewData calls the
 * repository directly with a typed callback. getData passes this interactor, along with the same
 * arguments and an untyped callback, to RequestDispatcher.dispatch.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.WhatsNewInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.HttpConstants;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.whatsnew.WhatsNewModel;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

import com.galnoto.shukran.domain.interactor.dispatcher.RequestDispatcher;

/*
 * Interactor implementation class of WhatsNewInteractor.java
 */
public class WhatsNewInteractorImpl implements WhatsNewInteractor {

    private HomeAPIRepositoryContract repository;

    public WhatsNewInteractorImpl(HomeAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getWhatsNewData(String endpoint, PostParamsModel postParamsModel, InteractorCallback<PaginatedResponseModel<WhatsNewModel>> callback) {
        repository.getWhatsNew(endpoint, postParamsModel, new ResponseWrapper<PaginatedResponseModel<WhatsNewModel>>(callback, getRequestId()));
    }

    @Override
    public void getData(String endpoint, PostParamsModel postParamsModel, InteractorCallback callback) {
        // The callback is raw-typed here, so nothing at compile time ties it to the
        // PaginatedResponseModel of WhatsNewModel that getWhatsNewData expects.
        RequestDispatcher.dispatch(this, endpoint, postParamsModel, callback);
    }

    @Override
    public int getRequestId() {
        return HttpConstants.RequestIds.REQ_GET_WHATS_NEW;
    }
}
