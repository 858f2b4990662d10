/*
 * Connects the digital advantage widget's view and presenter. The presenter receives nullable
 * component data. The view then gets either a list of advantages or an error with codes.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.home.DigitalAdvantage
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface DigitalAdvantageContract {
    interface View: BaseView {
        /**
         * Receives an already unwrapped list, not the response wrapper that several sibling
         * contracts pass.
         */
        fun setData(digitalAdvantageList: List<DigitalAdvantage>)
        fun onError(errorCode: Int, error: Errors?, requestCode: Int)
    }

    interface Presenter: ScopedPresenter {
        /**
         * The component data may be null, and the trailing comma after the only parameter is valid
         * Kotlin.
         */
        fun getAdvantageData(data: CommonComponentData<*>?, )
    }
}
