package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.SignUpRequestResponse

interface SignUpProfileInteractor {

    /**
     * Request for sign up to an account
     *
     * @param request - SignUpRequestResponse
     * @param callback - InteractorCallback<BaseResponseDataModel<SignUpRequestResponse>>
     */
    fun signUp(request: SignUpRequestResponse, callback: InteractorCallback<BaseResponseDataModel<SignUpRequestResponse>>)
}
