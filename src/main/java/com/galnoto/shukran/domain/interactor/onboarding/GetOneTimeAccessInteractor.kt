/*
 * Declares the one-time access request, which exchanges a TempTokenModel for the user's UserInfo.
 * The result arrives wrapped in BaseResponseDataModel through InteractorCallback rather than as a
 * return value.
 */
package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel

/**
 * Takes the same TempTokenModel request type as LoginOTPIntreactor, but answers with UserInfo
 * instead of an OTP response.
 */
interface GetOneTimeAccessInteractor : BaseInteractorImpl {

    /**
     * To get one time access
     *
     * @param request                   - TempTokenModel
     * @param callback                  - InteractorCallback<BaseResponseDataModel<UserInfo>>
     */
    fun getOneTimeAccess(request: TempTokenModel, callback: InteractorCallback<BaseResponseDataModel<UserInfo>>)
}
