/*
 * Declares one request that sends a message request model and delivers an
 * InboxMessageSendResponseModel to the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendResponseModel;

public interface InboxNewReplyInteractor extends BaseInteractorImpl {
    /**
     * The response model is passed to the callback directly, without the base response wrapper
     * used by several other interactors.
     */
    void sendEmail(InboxMessageSendRequest model, InteractorCallback<InboxMessageSendResponseModel> callback);
}
