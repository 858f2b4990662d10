/*
 * Declares one token-based request for paged conversation messages, delivered to the callback as a
 * PaginatedResponseModel of InboxConversationMessageModel.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxConversationMessageModel;

public interface InboxMessageInteractor extends BaseInteractorImpl {
    /**
     * Shares the paged response shape used for the inbox list, but with message items.
     */
    void getInboxMessage(String token, InteractorCallback<PaginatedResponseModel<InboxConversationMessageModel>> callback);

}
