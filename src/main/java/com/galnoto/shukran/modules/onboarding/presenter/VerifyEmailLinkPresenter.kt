/*
 * Verifies an email link by building a request from the link's identification_token and otp values
 * and sending it through the verify-email interactor. A successful, non-null response is cached in
 * verifyEmailResponse and shown by the view. onActionClick later uses that cached response's state
 * to move on, so it has an effect only after verifyEmail has succeeded.
 */
package com.galnoto.shukran.modules.onboarding.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.VerifyEmailInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.VerifyEmailResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyEmailModel
import com.galnoto.shukran.modules.commons.base.BaseOnboardingPresenter
import com.galnoto.shukran.modules.onboarding.contracts.VerifyEmailLinkContract

class VerifyEmailLinkPresenter(mview: VerifyEmailLinkContract.View) :
    BaseOnboardingPresenter<VerifyEmailLinkContract.View?>(mview), VerifyEmailLinkContract.Presenter {
    /**
     * Holds the last successful verification payload, and stays null until one arrives.
     */
    var verifyEmailResponse: VerifyEmailResponse? = null
    override fun onActionClick() {
        // Before a successful verification, the click does nothing.
        verifyEmailResponse?.let {
            setViewState(it.state)
        }

    }

    override fun verifyEmail(map: HashMap<String, String>?) {
        view?.showProgress()
        val verifyEmailModel = VerifyEmailModel()
        // Missing map entries, or a null map, leave token or otp null in the request.
        verifyEmailModel.token = map?.get("identification_token")
        verifyEmailModel.otp = map?.get("otp")
        val verifyEmailInteractor = VerifyEmailInteractorImpl(OnBoardingAPIRepository())
        verifyEmailInteractor.verifyEmail(verifyEmailModel, object : InteractorCallback<BaseResponseDataModel<VerifyEmailResponse?>?> {
            override fun onSuccess(model: BaseResponseDataModel<VerifyEmailResponse?>?, requestCode: Int) {
                // Progress is hidden before the data check, so it also clears for empty responses.
                view?.hideDynamicProgress()
                val data = model?.data
                if (data != null) {
                    verifyEmailResponse = data
                    view?.updateViewStatus(data)
                }
            }

            // Unlike the success path, which checks only the data, errors are forwarded without
            // first checking that the view is active.
            override fun onError(code: Int, errors: Errors?, requestCode: Int) {
                view?.onError(code, errors, requestCode)
                view?.hideDynamicProgress()
            }
        })
    }

}
