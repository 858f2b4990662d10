/*
 * Converts loyalty points through the promotions repository, with two overloads that differ in
 * their first arguments and result type. Both wrap the callback with the same request id 194, so a
 * response's id shows that it came from this interactor but not which overload sent it.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.LoyaltyConvertShukranInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LoyaltyConversionRequestModel
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionResponseModel

class LoyaltyConvertShukranInteractorImpl(val repository: PromotionsAPIRepository) :
    LoyaltyConvertShukranInteractor {

    override fun getRequestId(): Int = 194

    /**
     * This token-only variant's callback expects CommonData in the response envelope.
     */
    override fun convertPoints(token: String, request: LoyaltyConversionRequestModel, callback: InteractorCallback<BaseResponseDataModel<CommonData>>) {
        repository.convertPoints(token, request, ResponseWrapper(callback, requestId))
    }

    /**
     * This variant takes an action path first, and its callback receives a
     * PartnerConversionResponseModel instead of CommonData.
     */
    override fun convertPoints(
        actionPath: String,
        token: String,
        request: LoyaltyConversionRequestModel,
        callback: InteractorCallback<BaseResponseDataModel<PartnerConversionResponseModel>>,
    ) {
        repository.convertPoints(actionPath, token, request, ResponseWrapper(callback, requestId))
    }
}
