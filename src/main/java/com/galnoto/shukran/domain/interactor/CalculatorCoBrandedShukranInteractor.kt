/*
 * Contract for fetching co-branded Shukran conversion earnings; the callback receives a
 * CoBrandedConversionResponse wrapped in BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CoBrandedConversionResponse

interface CalculatorCoBrandedShukranInteractor : BaseInteractorImpl{
    /**
     * Takes no request arguments, so the implementation alone decides what is fetched.
     */
    fun getCoBrandedShukranConversionEarning(callback: InteractorCallback<BaseResponseDataModel<CoBrandedConversionResponse>>)
}
