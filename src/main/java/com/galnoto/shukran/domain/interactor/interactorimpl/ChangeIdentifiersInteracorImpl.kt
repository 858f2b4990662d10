/*
 * Submits an identifier change built from a LookUpModel, forwarding the model unchanged to the
 * onboarding repository. A LookUpResponse then reaches the callback through a wrapper that carries
 * request id 186.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.ChangeIdentifierInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel

class ChangeIdentifiersInteracorImpl(onBoardingAPIRepository: OnBoardingAPIRepository): ChangeIdentifierInteractor {
    /**
     * Copies the constructor argument into a private field, so the repository stays fixed for the
     * life of the instance.
     */
    private val mRepository: OnBoardingAPIRepository = onBoardingAPIRepository

    override fun changeIdentifier(
        lookUp: LookUpModel,
        callback: InteractorCallback<BaseResponseDataModel<LookUpResponse>>
    ) {
        mRepository.changeIdentifier(lookUp, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 186
    }

}
