/*
 * Declares one token-based request whose result is the same CommonDetails of CommonData shape used
 * for event and offer details.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

public interface InboxPromotionMessageInteractor extends BaseInteractorImpl {

    /**
     * Shares its method name with the conversation-message interactor but yields a detail model,
     * not a paged list.
     */
    void getInboxMessage(String token, InteractorCallback<CommonDetails<CommonData>> callback);
}
