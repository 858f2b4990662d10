/*
 * Connects the gold benefit brands widget's view and presenter. The presenter is handed nullable
 * component data. The view then receives either the wrapped gold data or an error carrying error
 * code, error body and request code.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranGoldData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface GoldBenefitBrandsContract {
    interface View: BaseView{
        /**
         * Both the wrapper and its contents can be absent, because the parameter type is nullable.
         */
        fun setBrandGoldBenefits(goldBenefitsData: BaseResponseDataModel<ShukranGoldData>?)
        fun onError(
            errorCode: Int,
            error: Errors?,
            requestCode: Int
        )
    }

    interface Presenter: ScopedPresenter{
        /**
         * Accepts null component data, so the presenter decides what to do without input.
         */
        fun getBrandGoldBenefits(data: CommonComponentData<*>?)
    }
}
