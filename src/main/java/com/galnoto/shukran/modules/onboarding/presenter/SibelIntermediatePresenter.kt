/*
 * Handles deep-link onboarding entry: verifyAction reads the link's parameter map and either moves
 * to the OTP step, logs in with the supplied token, or opens the home screen. tokenLogin shows
 * progress, sends the token through the deep-link interactor, then saves the returned user,
 * finishes the view and applies any state the server returns.
 */
package com.galnoto.shukran.modules.onboarding.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.DeepLinkTokenLoginInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.modules.commons.base.BaseOnboardingPresenter
import com.galnoto.shukran.modules.onboarding.contracts.SibelIntermediateContract
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.OnBoardingUtil

class SibelIntermediatePresenter(mview: SibelIntermediateContract.View) :
    BaseOnboardingPresenter<SibelIntermediateContract.View?>(mview), SibelIntermediateContract.Presenter {
    override fun tokenLogin(token: String) {
        view?.showProgress()
        DeepLinkTokenLoginInteractorImpl(OnBoardingAPIRepository()).registerUserByDeepLinkToken(token, object :
            InteractorCallback<BaseResponseDataModel<UserInfo>> {
            override fun onSuccess(result: BaseResponseDataModel<UserInfo>, requestCode: Int) {
                // A response with null data is ignored, so user details are saved only when a
                // payload is present.
                result.data?.let {
                    ConfigurationManager.getInstance().saveUserDetails(it)
                    view?.hideDynamicProgress()
                    view?.setFinish()
                    // The server-provided state is applied after setFinish, and only when it is
                    // non-null.
                    it.state?.let {
                        setViewState(it)
                    }
                }
            }

            override fun onError(code: Int, error: Errors, requestCode: Int) {
                // Errors reach the view only while it is still active.
                if (isViewActive()) {
                    view?.onTokenError(code, error, requestCode)
                    view?.hideDynamicProgress()
                }

            }
        })
    }

    override fun verifyAction(map: HashMap<String, String>?) {
        // A null map or a missing "state" key yields null, which falls through to the else branch
        // and opens home.
        when (map?.get(STATE)) {
            "FORCE_OTP" -> {
                // toString on a missing key produces the text "null", which is then passed as the
                // temp token.
                view?.updateTempToken(map?.get(IDENTIFICATION_TOKEN).toString())
                view?.setFinish()
                setViewState("FORCE_OTP")
            }

            "SHOW_HOME" ->{
                // For {state=SHOW_HOME, token=abc}, the view stores "abc" and then
                // tokenLogin("abc") runs.
                view?.updateTempToken(map?.get(TOKEN).toString())
                tokenLogin(map?.get(TOKEN).toString())
            }
            else -> {
                OnBoardingUtil.startHomeActivity(view?.activity, true, view?.stateBundle)
                view?.setFinish()
            }
        }
    }

    companion object {
        /**
         * These are the keys read from the deep-link parameter map in verifyAction.
         */
        val STATE = "state"
        val IDENTIFICATION_TOKEN = "identification_token"
        val TOKEN = "token"
    }
}
