/*
 * Declares the view and presenter pair that LoyaltyConverterPresenter implements. The presenter
 * loads component data by token, optionally with a second string. The view supplies the container
 * and container contract for rendering, and handles shimmer and errors.
 */
package com.galnoto.shukran.modules.promotions.contract

import android.view.ViewGroup
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract

interface LoyaltyConverterContract {

    interface View : BaseView {
        fun container(): ViewGroup?
        fun endShimmer()
        fun getContainerContract(): ShukranContainerComponentContract?
        fun onError(code: Int, errors: Errors?, statusCode: Int)
    }

    interface Presenter : ScopedPresenter {
        fun getData(identificationToken: String)
        /**
         * LoyaltyConverterPresenter names this second argument dataPath and passes it to the
         * interactor as such.
         */
        fun getData(identificationToken: String, type: String)
    }
}
