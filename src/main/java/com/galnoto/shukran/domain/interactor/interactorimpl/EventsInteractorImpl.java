/*
 * Requests a paginated list of events from the home API repository's getListOfEvents. The access
 * token and params are passed as given, and the callback is tagged with request id 101.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.EventsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class EventsInteractorImpl implements EventsInteractor {
    private HomeAPIRepositoryContract repository;

    public EventsInteractorImpl(HomeAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getEventsData(String accessToken, PostParamsModel paramsModel, InteractorCallback<PaginatedResponseModel<EventItem>> callback) {
        // No copy or check of paramsModel is made before it is handed on, and the wrapper is built
        // with getRequestId(), 101.
        repository.getListOfEvents(accessToken, paramsModel,new ResponseWrapper<>(callback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 101;
    }
}
