/*
 * Asks OnBoardingAPIRepository for an IpLocation with no arguments. The caller's callback is
 * wrapped in a ResponseWrapper carrying this interactor's id, 195.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.onboarding.GetLocationInteractor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.IpLocation
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository

class GetLocationInteractorImpl(private val repository: OnBoardingAPIRepository) :
    GetLocationInteractor {
    /**
     * Result arrives as a BaseResponseDataModel of IpLocation through the wrapped callback.
     */
    override fun getLocation(callback: InteractorCallback<BaseResponseDataModel<IpLocation>>) {
        repository.getLocation(ResponseWrapper(callback, requestId))
    }

    /**
     * Constant 195; declared after getLocation, which makes no difference because it is a
     * function, not a property initializer.
     */
    override fun getRequestId(): Int = 195
}
