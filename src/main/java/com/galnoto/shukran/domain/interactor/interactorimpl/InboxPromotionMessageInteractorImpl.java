/*
 * Loads one inbox promotion message by its id from the inbox API repository. getInboxMessage
 * forwards the id as given and wraps the callback in a ResponseWrapper tagged with request id 145.
 * The result type is CommonDetails of CommonData, the same type the offer and promotion detail
 * interactors return.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.InboxPromotionMessageInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;

public class InboxPromotionMessageInteractorImpl implements InboxPromotionMessageInteractor {
    private InboxAPIRepository repository;

    /**
     * Constructor of the class. Takes {@link InboxAPIRepository} to be used
     */
    public InboxPromotionMessageInteractorImpl(InboxAPIRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getInboxMessage(String inboxMessageId, InteractorCallback<CommonDetails<CommonData>> callback) {
        // The id is not checked here; a null or empty id goes to the repository as it is.
        repository.getInboxPromotionMessage(inboxMessageId, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 145;
    }
}
