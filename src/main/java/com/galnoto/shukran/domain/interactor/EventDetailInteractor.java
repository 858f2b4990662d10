/*
 * Declares one request for a detail page whose result comes to the callback as CommonDetails of
 * CommonData.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

public interface EventDetailInteractor extends BaseInteractorImpl {
    /**
     * Paging is given both as a URL and as a page number, with a locale alongside.
     */
    void getEventDetailData(String pagingUrl, int page, String locale, InteractorCallback<CommonDetails<CommonData>> callback);
}
