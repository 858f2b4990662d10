/*
 * Declares the view and presenter pair for an onboarding step that either logs in with a token or
 * verifies an action from optional string parameters, with view callbacks for progress and errors.
 */
package com.galnoto.shukran.modules.onboarding.contracts

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import java.util.HashMap

interface SibelIntermediateContract {

    interface View : BaseOnboardingContract.BaseOnboardingViewContract {

        fun onError(code: Int, error: Errors, requestType: Int)

        fun showProgress()

        fun hideDynamicProgress()

        /**
         * Takes the same arguments as onError, so token failures reach a handler of their own.
         */
        fun onTokenError(
            code: Int,
            error: Errors,
            requestType: Int
        )
    }

    interface Presenter : BaseOnboardingContract.Presenter {

        fun tokenLogin(token: String)

        fun verifyAction(params: HashMap<String, String>?)
    }
}
