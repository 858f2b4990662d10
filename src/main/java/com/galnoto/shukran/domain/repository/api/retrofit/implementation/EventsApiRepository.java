/*
 * Loads event details, lists nearby stores and records an action on an event through an
 * EventsService created in the constructor. Each method passes the service's request with the
 * caller's ResponseWrapper to RetrofitAPIHelper.enqueue. Nothing is returned or cached here.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.attendevent.AttendEvent;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.EventsApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.service.EventsService;

public class EventsApiRepository extends BaseAPIRepository implements EventsApiRepositoryContract {
    private static final String TAG = "EventsApiRepository";

    private EventsService apiService;

    public EventsApiRepository() {
        apiService = createService(EventsService.class);
    }

    @Override
    public void getEventDetail(final String selectedLanguage, final int itemId, final String source,
                               final ResponseWrapper<CommonDetails> responseWrapper) {
        // The final modifiers only forbid reassignment inside this method; the values go to the
        // service unchanged.
        RetrofitAPIHelper.enqueue(apiService.getEventDetail(selectedLanguage, itemId, source), responseWrapper);
    }

    @Override
    public void getNearestStores(final String selectedLanguage, final PostParamsModel storeParamsModel,
                                 final ResponseWrapper<PaginatedResponseModel<CommonItem>> responseWrapper) {
        // Location and paging data travel in storeParamsModel, and results arrive as a paginated
        // CommonItem list.
        RetrofitAPIHelper.enqueue(apiService.getNearestStores(selectedLanguage, storeParamsModel), responseWrapper);
    }

    @Override
    public void setAction(String eventId, ResponseWrapper<AttendEvent> wrapper) {
        // Identifies the event by a String id, unlike the int ids used by the detail lookups, and
        // reports the outcome as an AttendEvent.
        RetrofitAPIHelper.enqueue(apiService.setAction(eventId), wrapper);
    }
}
