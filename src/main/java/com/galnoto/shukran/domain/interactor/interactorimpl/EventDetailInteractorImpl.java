/*
 * Fetches the details of one event by id for a country from the events repository, wrapping the
 * callback with request id 112.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.EventDetailInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.EventsApiRepositoryContract;

public class EventDetailInteractorImpl implements EventDetailInteractor {
    /**
     * Set by the constructor; a null repository fails only when getEventDetailData runs.
     */
    private EventsApiRepositoryContract repository;

    public EventDetailInteractorImpl(EventsApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getEventDetailData(String accessToken, int eventId, String countryCode, InteractorCallback<CommonDetails<CommonData>> callback) {
        // The token, event id and country code are forwarded in the order they arrive. No
        // validation happens here, so a zero or negative id reaches the repository unchanged.
        repository.getEventDetail(accessToken,eventId,countryCode,new ResponseWrapper<>(callback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 112;
    }
}
