/*
 * Links the account-creation screen to its presenter: the view supplies the look-up data, and the
 * presenter exposes createAccount.
 */
package com.galnoto.shukran.modules.onboarding.contracts

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel

interface CreateAccountContract {

    interface View : BaseOnboardingContract.BaseOnboardingViewContract {

        val lookUpModel: LookUpModel?

        fun showProgress()

        /**
         * Separate from the inherited updateTempToken(String), and this one accepts null.
         */
        fun udpateTempToken(token: String?)

        fun hideDynamicProgress()

        fun onError(error: Errors?)
    }

    interface Presenter : BaseOnboardingContract.Presenter {

        fun createAccount()
    }
}
