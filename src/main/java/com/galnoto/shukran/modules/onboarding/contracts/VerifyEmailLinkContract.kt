/*
 * Declares the view and presenter pair for email-link verification: the presenter verifies from
 * optional string parameters and handles an action click, and the view shows progress, errors and
 * the resulting VerifyEmailResponse.
 */
package com.galnoto.shukran.modules.onboarding.contracts

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.VerifyEmailResponse
import java.util.HashMap

interface VerifyEmailLinkContract {

    interface Presenter : BaseOnboardingContract.Presenter {

        fun verifyEmail(params: HashMap<String, String>?)

        fun onActionClick()
    }

    interface View : BaseOnboardingContract.BaseOnboardingViewContract {

        /**
         * Unlike the other onboarding views here, this one may receive a null error.
         */
        fun onError(code: Int, error: Errors?, requestType: Int)

        fun updateViewStatus(response: VerifyEmailResponse)

        fun showProgress()

        fun hideDynamicProgress()
    }
}
