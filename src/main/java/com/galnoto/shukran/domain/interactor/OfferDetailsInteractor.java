/*
 * Declares one request for offer details that yields CommonDetails of CommonData, the same model
 * used for event details.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

public interface OfferDetailsInteractor extends BaseInteractorImpl {
    /**
     * Unlike the event-detail request, no locale is passed, only the paging URL and page number.
     */
    void getOfferDetails(String pagingUrl, int page, InteractorCallback<CommonDetails<CommonData>> callback);
}
