/*
 * Connects a generic progress view and its presenter. The presenter takes nullable skeleton
 * component data. The view gets either a wrapped progress model or an error with codes.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

interface ProgressViewGenericContract {

    interface View: BaseView{
        /**
         * The response wrapper is nullable, so implementations must tolerate a missing result.
         */
        fun setProgressDetails(progressData: BaseResponseDataModel<ProgressDataModel>?)
        fun onError(errorCode: Int, error: Errors?, requestCode: Int)
    }

    interface Presenter: ScopedPresenter{
        /**
         * Unlike CardProgressHomeContract, the skeleton data here may be null.
         */
        fun setSkeletonData(data: CommonComponentData<*>?)
    }
}
