/*
 * Performs a lookup by sending a LookUpModel to OnBoardingAPIRepository. The answer, a
 * BaseResponseDataModel of LookUpResponse, arrives through a ResponseWrapper carrying id 176. The
 * repository is stored in mRepository by the init block during construction.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.onboarding.LookUpInteractor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel

class LookupInteractorImpl(onBoardingAPIRepository: OnBoardingAPIRepository) : LookUpInteractor {
    /**
     * Constant 176. CreateAccountInteractorImpl also sends a LookUpModel but reports under 178, so
     * the two calls stay distinguishable by id.
     */
    override fun getRequestId(): Int = 176
    private val mRepository: OnBoardingAPIRepository
    init {
        mRepository = onBoardingAPIRepository
    }
    override fun lookUp(lookUp: LookUpModel, callback: InteractorCallback<BaseResponseDataModel<LookUpResponse>>) {
        // The lookUp argument is forwarded unchanged.
        mRepository.lookUp(lookUp, ResponseWrapper(callback, requestId))
    }
}
