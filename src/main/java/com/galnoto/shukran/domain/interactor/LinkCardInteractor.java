/*
 * Declares one request that submits a card-linking body and delivers the resulting UserInfo to the
 * callback, wrapped in the base response model.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LinkCardRequestBody;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;

public interface LinkCardInteractor extends BaseInteractorImpl {
    /**
     * Yields the same UserInfo shape as the refresh-token sign-in request.
     */
    void linkCard(LinkCardRequestBody linkCardRequestBody, InteractorCallback<BaseResponseDataModel<UserInfo>> callback);
}
