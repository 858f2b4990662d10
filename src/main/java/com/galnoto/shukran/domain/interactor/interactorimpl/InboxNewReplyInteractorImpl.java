/*
 * Sends an inbox reply through the inbox API repository. sendEmail passes the request object on
 * unchanged and gives the repository a ResponseWrapper built from the caller's callback and
 * request id 105.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.InboxNewReplyInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendResponseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;

public class InboxNewReplyInteractorImpl implements InboxNewReplyInteractor {

    /**
     * Read only by sendEmail; with a null repository that call throws NullPointerException.
     */
    private InboxAPIRepository repository;

    /**
     * Constructor of the class. Takes {@link InboxAPIRepository} to be used
     */
    public InboxNewReplyInteractorImpl(InboxAPIRepository repository) {
        this.repository = repository;
    }

    /**
     * Fixed at 105 for every call; sendEmail reads it each time it builds a wrapper.
     */
    @Override
    public int getRequestId() {
        return 105;
    }

    /**
     * method inbox new reply message
     *
     * @param newMessageRequest new messages
     * @param callback
     */
    @Override
    public void sendEmail(InboxMessageSendRequest newMessageRequest,
                          InteractorCallback<InboxMessageSendResponseModel> callback) {
        // The repository receives only the wrapper, not the raw callback, so the response reaches
        // the caller through a wrapper carrying id 105.
        repository.sendEmail(newMessageRequest,
                new ResponseWrapper<>(callback, getRequestId()));
    }
}
