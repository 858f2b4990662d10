/*
 * Declares how the call-us phone number is fetched. The method needs no input and hands a
 * CallUsResponse, wrapped in BaseResponseDataModel, to the callback.
 */
package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CallUsResponse

/**
 * Extends BaseInteractorImpl like most onboarding interactors.
 */
interface GetCallUsInteractor : BaseInteractorImpl {

    /**
     * To Get the call us number
     *
     * @param callback  -InteractorCallback<BaseResponseDataModel<CallUsResponse>>
     */
    fun getCallUsNumber(callback: InteractorCallback<BaseResponseDataModel<CallUsResponse>>)
}
