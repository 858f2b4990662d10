/*
 * Submits the sign-up request for the onboarding screen and applies the result to the view.
 * createAccount reads the LookUpModel from the view, sends it through CreateAccountInteractorImpl
 * and, on success, hands back the temporary token, closes the screen and moves to the state named
 * in the response. Errors are passed straight to the view.
 */
package com.galnoto.shukran.modules.onboarding.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.CreateAccountInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CreateAccountResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel
import com.galnoto.shukran.modules.commons.base.BaseOnboardingPresenter
import com.galnoto.shukran.modules.onboarding.contracts.CreateAccountContract

class CreateAccountPresenter(mview: CreateAccountContract.View) :
    BaseOnboardingPresenter<CreateAccountContract.View?>(mview), CreateAccountContract.Presenter {

    override fun createAccount() {
        // Does nothing when there is no view or the view has no LookUpModel yet, so no progress
        // indicator is shown in that case.
        view?.lookUpModel?.let { lookUpModel: LookUpModel ->
            view?.showProgress()
            val onBoardingApiRepository = OnBoardingAPIRepository()
            val interactor = CreateAccountInteractorImpl(onBoardingApiRepository)
            interactor.createAccount(lookUpModel,
                object : InteractorCallback<BaseResponseDataModel<CreateAccountResponse>?> {
                    override fun onSuccess(t: BaseResponseDataModel<CreateAccountResponse>?, requestCode: Int) {
                        // The token update, finish and state change happen only when the response
                        // carries data; the progress indicator is hidden either way.
                        t?.data?.let {
                            view?.udpateTempToken(it.token)
                            view?.setFinish()
                            setViewState(it.state)
                        }
                        view?.hideDynamicProgress()
                    }

                    override fun onError(status: Int, error: Errors?, reqCode: Int) {
                        view?.onError(error)
                    }
                })
        }
    }

}
