package com.galnoto.shukran.modules.onboarding.contracts

import android.app.Activity
import android.os.Bundle
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.onboarding.State

/**
 * Contract shared by the onboarding screens whose presenters extend BaseOnboardingPresenter: the presenter routes the
 * server state of the member (look-up, verification, profile, home) and the view reacts to it.
 */
interface BaseOnboardingContract {

    interface BaseOnboardingViewContract : BaseView {

        val activity: Activity?

        /**
         * The data collected so far in the onboarding flow, handed on to the next screen
         */
        val stateBundle: Bundle?

        fun onStateSetSucceed(state: State) {}

        fun showLookUpTryAgain(state: State) {}

        fun onCardNoIdentifierError() {}

        fun handleDuplicatePhoneUpdate(data: ConfirmData?) {}

        fun handleSpeceficActions(responseState: String) {}

        fun updateTempToken(token: String) {}

        fun setFinish() {}
    }

    interface Presenter : ScopedPresenter {

        fun getBackStackState(): State?

        fun getState(): State

        fun setState(state: State)

        fun setStateWithBackStack(state: State)
    }
}
