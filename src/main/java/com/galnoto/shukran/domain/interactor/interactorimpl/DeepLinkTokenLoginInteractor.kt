/*
 * Declares login with a token string, whose result arrives asynchronously as UserInfo in a base
 * response model.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo

interface DeepLinkTokenLoginInteractor : BaseInteractorImpl {
    /**
     * Implementers must also supply getRequestId, which comes from BaseInteractorImpl.
     */
    fun registerUserByDeepLinkToken(
        token: String,
        callback: InteractorCallback<BaseResponseDataModel<UserInfo>>
    )
}
