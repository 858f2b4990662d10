/*
 * Declares the fetch of the current user's profile. No request object is passed, and a
 * GetProfileResponse wrapped in BaseResponseDataModel is handed to the callback.
 */
package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GetProfileResponse

/**
 * Extends BaseInteractorImpl, so implementations must also meet that interface.
 */
interface GetProfileInteractor : BaseInteractorImpl {

    /**
     * Request for getting profile data
     *
     * @param callback - InteractorCallback<BaseResponseDataModel<GetProfileResponse>>
     */
    fun getProfileData(callback: InteractorCallback<BaseResponseDataModel<GetProfileResponse>>)
}
