/*
 * Contract for converting loyalty points through two convertPoints overloads that differ by
 * partnerId and by result type: the general form yields CommonData, and the partner form yields
 * PartnerConversionResponseModel, both inside BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LoyaltyConversionRequestModel
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionResponseModel

interface LoyaltyConvertShukranInteractor : BaseInteractorImpl {
    /**
     * General conversion: dataPath plus the request, with the result reported as CommonData.
     */
    fun convertPoints(dataPath: String,request: LoyaltyConversionRequestModel,
                      callback: InteractorCallback<BaseResponseDataModel<CommonData>>
    )
    /**
     * Partner-specific conversion; Kotlin picks this overload from the extra partnerId argument,
     * and the callback must accept PartnerConversionResponseModel instead of CommonData.
     */
    fun convertPoints(dataPath: String,partnerId: String, request: LoyaltyConversionRequestModel,
                      callback: InteractorCallback<BaseResponseDataModel<PartnerConversionResponseModel>>
    )
}
