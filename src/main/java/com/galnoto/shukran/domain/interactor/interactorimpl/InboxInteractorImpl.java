package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.InboxInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Interactor implementation to get the Inbox list data
 */
public class InboxInteractorImpl implements InboxInteractor {
    private InboxAPIRepository repository;

    /**
     * Constructor of the class. Takes {@link InboxAPIRepository} to be used
     */
    public InboxInteractorImpl(InboxAPIRepository repository) {
        this.repository = repository;
    }

    /**
     * Method to get dummy data for Inbox List for testing.
     * @return Dummy list of Inbox message model.
     */
    private List<InboxModel> getDummyItems() {
        List<InboxModel> inboxModelArrayList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            InboxModel inboxModel = new InboxModel("Inbox Message" + i);
            inboxModelArrayList.add(inboxModel);
        }
        return inboxModelArrayList;
    }

    /**
     * Method to get the Inbox list
     *
     * @param token is the authentication token
     */
    @Override
    public void getInboxList(String token, InteractorCallback callback) {
        repository.getInboxList(token, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 106;
    }
}
