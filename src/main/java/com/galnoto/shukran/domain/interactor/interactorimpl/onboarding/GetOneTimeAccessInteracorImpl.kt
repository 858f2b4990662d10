/*
 * Requests one-time access by passing a TempTokenModel to OnBoardingAPIRepository. The result
 * comes back through a ResponseWrapper around the callback, tagged with id 180. The repository is
 * taken as a plain constructor parameter and copied into mRepository during construction.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.interactor.onboarding.GetOneTimeAccessInteractor
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel

class GetOneTimeAccessInteracorImpl(onBoardingAPIRepository: OnBoardingAPIRepository) :
    GetOneTimeAccessInteractor {
    /**
     * Constant 180 for every getOneTimeAccess call.
     */
    override fun getRequestId(): Int = 180
    /**
     * Private, and assigned only in init below, so it holds the repository given to the
     * constructor for the object's whole life.
     */
    private val mRepository: OnBoardingAPIRepository

    init {
        mRepository = onBoardingAPIRepository
    }

    override fun getOneTimeAccess(
        tempTokenModel: TempTokenModel, callback: InteractorCallback<BaseResponseDataModel<UserInfo>>
    ) {
        // The expected result is a BaseResponseDataModel of UserInfo.
        mRepository.getOneTimeAccess(
            tempTokenModel, ResponseWrapper(callback, requestId)
        )
    }
}
