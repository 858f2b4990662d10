/*
 * Asks the calculator repository for the Shukran earned through a co-branded card and needs no
 * input beyond the callback.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.CalculatorCoBrandedShukranInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CoBrandedConversionResponse
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CalculatorApiRepositoryContract

class CalculatorCoBrandedShukranInteractorImpl(
   var repository: CalculatorApiRepositoryContract? = null
) : CalculatorCoBrandedShukranInteractor {

    override fun getCoBrandedShukranConversionEarning(callback: InteractorCallback<BaseResponseDataModel<CoBrandedConversionResponse>>) {
        // Because repository is nullable and defaults to null, a call made before it is set does
        // nothing and callback is never invoked. It is a public var, so it can be replaced after
        // construction.
        repository?.getCoBrandedCardEarnedShukran(ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
       return 207
    }

}
