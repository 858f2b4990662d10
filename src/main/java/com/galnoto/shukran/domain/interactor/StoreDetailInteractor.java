/*
 * Contract for loading one store's details by id, with a numeric country and a language string,
 * delivering the common details model through the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

public interface StoreDetailInteractor extends BaseInteractorImpl {
    void getStoreDetail(final String id,final int country,final String language, final InteractorCallback<CommonDetails> interactorCallback);
}
