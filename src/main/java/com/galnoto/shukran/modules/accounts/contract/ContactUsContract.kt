/*
 * Contract for a contact screen, pairing a presenter that fetches timings and exposes contact
 * details with a view that receives timings, success, a shimmer state and errors.
 */
package com.galnoto.shukran.modules.accounts.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface ContactUsContract {
    interface View : BaseView {
        fun setTiming(startTime: String, endTime: String)
        fun onSuccess()
        fun showShimmer()
        fun onError(errorType: Int, error: Errors?, requestCode: Int)
    }

    interface Presenter : ScopedPresenter {
        fun getTimings()
        /**
         * Nullable, so callers must handle an absent number.
         */
        fun getNumber(): String?
        fun getEmail(): String?
        fun onCreate()
    }
}
