package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.InboxMessageReplyInteractors;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendResponseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;

public class InboxMessageReplyInteractorImpl implements InboxMessageReplyInteractors {

    private InboxAPIRepository repository;

    /**
     * Constructor of the class. Takes {@link InboxAPIRepository} to be used
     */
    public InboxMessageReplyInteractorImpl(InboxAPIRepository repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 152;
    }

    /**
     * method inbox reply message
     *
     * @param id replying message id
     * @param sendRequest new message and receiver id, sender id
     * @param callback
     */
    @Override
    public void sendReply(int id, InboxMessageSendRequest sendRequest,
                          InteractorCallback<InboxMessageSendResponseModel> callback) {
        repository.sendReply(id, sendRequest, new ResponseWrapper<>(callback, getRequestId()));
    }
}
