/*
 * Declares one paged request for event items that takes a pagination URL and a request-parameter
 * object and delivers a PaginatedResponseModel of EventItem to the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface EventsInteractor extends BaseInteractorImpl {
    /**
     * Returns nothing, so callers read the page from the callback.
     */
    void getEventsData(String paginationUrl, PostParamsModel paramsModel, InteractorCallback<PaginatedResponseModel<EventItem>> callback);
}
