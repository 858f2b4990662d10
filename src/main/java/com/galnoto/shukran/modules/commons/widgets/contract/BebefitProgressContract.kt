/*
 * Pairs a view-state view with a scoped presenter whose only request is loading progress for a
 * given type string.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.base.ViewStateContract

interface BebefitProgressContract {
    interface View : ViewStateContract

    interface Presenter : ScopedPresenter {
        fun getProgress(progressType: String)
    }

}
