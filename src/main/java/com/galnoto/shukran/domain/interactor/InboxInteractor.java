/*
 * Declares one request that fetches a paged list of InboxModel items for a token and passes it to
 * the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxModel;

public interface InboxInteractor extends BaseInteractorImpl {

    void getInboxList(String token, InteractorCallback<PaginatedResponseModel<InboxModel>> callback);

}
