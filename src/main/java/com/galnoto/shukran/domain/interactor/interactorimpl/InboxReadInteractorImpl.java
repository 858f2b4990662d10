/*
 * Asks the inbox API repository for a message's read status by id and returns the answer through
 * the caller's callback, wrapped in a ResponseWrapper with request id 146.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.InboxReadInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;

public class InboxReadInteractorImpl implements InboxReadInteractor {

    /**
     * Assigned once by the constructor; getReadStatus depends on it being non-null.
     */
    private InboxAPIRepository repository;

    /**
     * Constructor of the class. Takes {@link InboxAPIRepository} to be used
     */
    public InboxReadInteractorImpl(InboxAPIRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getReadStatus(String id, InteractorCallback<ReadMessageBaseModel> callback) {
        // The id passes through untouched, so any validation must happen before this call or in
        // the repository.
        repository.getReadStatus(id, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 146;
    }
}
