/*
 * Loads component data for an identifier from the promotions repository, either by identifier
 * alone or with an extra data path. Both overloads share one callback type, CommonDetails of
 * CommonData, and the same request id 192.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.LoyaltyConverterInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository

class LoyaltyConverterInteractorImpl(val repository: PromotionsAPIRepository) :
    LoyaltyConverterInteractor {

    override fun getRequestId(): Int = 192

    override fun getComponentData(
        identifier: String, callback: InteractorCallback<CommonDetails<CommonData>>,
    ) {
        repository.getComponentData(identifier, ResponseWrapper(callback, requestId))
    }

    /**
     * Same as the identifier-only overload, except that dataPath is forwarded to the repository's
     * matching overload, and the result type does not change.
     */
    override fun getComponentData(
        identifier: String, dataPath: String, callback: InteractorCallback<CommonDetails<CommonData>>,
    ) {
        repository.getComponentData(identifier, dataPath, ResponseWrapper(callback, requestId))
    }
}
