package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.InboxMessageInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxConversationMessageModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Interactor implementation to get the Inbox message data
 */
public class InboxMessageInteractorImpl implements InboxMessageInteractor {
    private InboxAPIRepository repository;

    /**
     * Constructor of the class. Takes {@link InboxAPIRepository} to be used
     */
    public InboxMessageInteractorImpl(InboxAPIRepository repository) {
        this.repository = repository;
    }

    /**
     * Method to get dummy data for Inbox Message for testing.
     * @return Dummy list of Inbox conversation message model.
     */
    private List<InboxConversationMessageModel> getDummyItems() {
        List<InboxConversationMessageModel> inboxModelArrayList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            InboxConversationMessageModel inboxModel = new InboxConversationMessageModel("Inbox Message" + i);
            inboxModelArrayList.add(inboxModel);
        }
        return inboxModelArrayList;
    }

    /**
     * Method to get the Inbox message
     *
     * @param inboxMessageId is the Inbox message id of that message.
     */
    @Override
    public void getInboxMessage(String inboxMessageId, InteractorCallback callback) {
        repository.getInboxMessage(inboxMessageId, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 104;
    }
}
