/*
 * Declares one request that takes a token and delivers a ReadMessageBaseModel to the callback,
 * with no base response wrapper.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;

public interface InboxReadInteractor extends BaseInteractorImpl {

    void getReadStatus(String token, InteractorCallback<ReadMessageBaseModel> callback);

}
