/*
 * Requests a paginated list of upcoming events for a user through the home API repository's
 * getUpcomingEvents, wrapping the callback with request id 117.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.EventsComponentInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class EventsComponentInteractorImpl implements EventsComponentInteractor {

    /**
     * Held from construction onward; getHomeEventsData is its only reader.
     */
    private HomeAPIRepositoryContract homeAPIRepository;

    public EventsComponentInteractorImpl(HomeAPIRepositoryContract homeAPIRepository){
        this.homeAPIRepository=homeAPIRepository;
    }


    @Override
    public void getHomeEventsData(String userId, PostParamsModel params, InteractorCallback<PaginatedResponseModel<EventItem>> callback) {
        // The user id and params pass through untouched. This differs from EventsInteractorImpl,
        // which calls getListOfEvents with an access token and uses id 101.
        homeAPIRepository.getUpcomingEvents(userId, params,new ResponseWrapper<>(callback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 117;
    }
}
