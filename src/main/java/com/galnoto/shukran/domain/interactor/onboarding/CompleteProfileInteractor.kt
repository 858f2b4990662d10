/*
 * Declares the contract for submitting a completed user profile. The same model type is both the
 * request and the response body, and the result is delivered through a callback, not a return
 * value.
 */
package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CompleteProfileRequestResponse

/**
 * Unlike the other onboarding interactors here, this one does not extend BaseInteractorImpl.
 */
interface CompleteProfileInteractor {

    /**
     * Request for complete user profile
     *
     * @param request - CompleteProfileRequestResponse
     * @param callback - InteractorCallback<BaseResponseDataModel<CompleteProfileRequestResponse>>
     */
    fun submitProfile(request: CompleteProfileRequestResponse, callback: InteractorCallback<BaseResponseDataModel<CompleteProfileRequestResponse>>)
}
