/*
 * Connects the gold progress widget's view and presenter. The presenter takes nullable component
 * data. The view gets either a progress model or an error.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

interface GoldProgressContract{
    interface View: BaseView{
        /**
         * Unlike the card and generic progress contracts, this receives a non-null model, not a
         * nullable wrapped response.
         */
        fun setProgress(progress: ProgressDataModel)
        fun onError(errorCode: Int, error: Errors?, requestCode: Int)
    }

    interface Presenter: ScopedPresenter{
        fun getProgress(data: CommonComponentData<*>?)
    }
}
