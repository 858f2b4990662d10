/*
 * Logs a user in with a raw token string: it wraps the string in a DeepLinkToken request model and
 * sends it through the onboarding repository contract. The UserInfo result comes back via the
 * callback, wrapped with request id 163.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.DeepLinkToken

class DeepLinkTokenLoginInteractorImpl(private val repo: OnBoardingAPIRepositoryContract) :
    DeepLinkTokenLoginInteractor {

    override fun getRequestId(): Int {
        return 163
    }

    override fun registerUserByDeepLinkToken(
        token: String,
        callback: InteractorCallback<BaseResponseDataModel<UserInfo>>
    ) {
        // The token is forwarded without any check, even if it is empty or blank.
        repo.deepLinkTokenLogin(
            DeepLinkToken(token = token),
            ResponseWrapper(callback, getRequestId())
        )
    }
}
