/*
 * Groups two requests behind one interface: reading an inbox status with a token, and posting
 * consent parameters for a locale, each result wrapped in the base response model and handed to a
 * callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionParams;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommonresponse.InboxStatus;

public interface HeaderInboxStateInteractor extends BaseInteractorImpl {

    void getInboxStatus(String token, InteractorCallback<BaseResponseDataModel<InboxStatus>> callback);
    
    /**
     * Sends consent as a params object and gets a ConsentSubmissionResponse back in the callback.
     */
    void postConsent(String locale, ConsentSubmissionParams params, InteractorCallback<BaseResponseDataModel<ConsentSubmissionResponse>> callback);

}
