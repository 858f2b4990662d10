/*
 * Sends an action string to the events repository and reports the outcome through the caller's
 * callback. The callback is wrapped in a ResponseWrapper that also carries this class's fixed
 * request id, 120.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ActionButtonInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.EventsApiRepositoryContract;

public class ActionButtonInteractorImpl implements ActionButtonInteractor {

    private EventsApiRepositoryContract repository;

    public ActionButtonInteractorImpl(EventsApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void sendAction(String action, InteractorCallback callback, String slug) {
        repository.setAction(action, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        // This is a constant, so every wrapper built by sendAction carries 120.
        return 120;
    }
}
