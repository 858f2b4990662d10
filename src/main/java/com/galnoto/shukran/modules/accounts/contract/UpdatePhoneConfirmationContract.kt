/*
 * Contract for confirming a phone update. The presenter takes an Otp model. The view, which also
 * inherits onboarding and dynamic-view contracts, receives errors, toast bundle data and a
 * temporary token.
 */
package com.galnoto.shukran.modules.accounts.contract

import android.content.Context

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp
import com.galnoto.shukran.modules.commons.base.DynamicViewContract
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.onboarding.contracts.BaseOnboardingContract

interface UpdatePhoneConfirmationContract {
    interface View : BaseOnboardingContract.BaseOnboardingViewContract,DynamicViewContract {
        val context: Context
        fun onError(errorType: Int, error: Errors?, requestCode: Int)
        fun updateToastBundle(message: String?, accountId: String?)
        /**
         * Unlike the nullable toast arguments, the token here is non-null.
         */
        fun updateBundleTempToken(token: String)
    }

    interface Presenter : ScopedPresenter {
        fun onUpdateConfirmation(confirmationModel: Otp)
    }
}
