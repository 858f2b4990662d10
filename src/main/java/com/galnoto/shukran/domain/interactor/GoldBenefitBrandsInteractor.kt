/*
 * Contract for loading Shukran Gold brand benefits for one id, reported as ShukranGoldData in
 * BaseResponseDataModel through the callback.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranGoldData

interface GoldBenefitBrandsInteractor : BaseInteractorImpl {
    /**
     * id is a non-null String that selects the record to load.
     */
    fun getGoldBrandBenefits(
        id: String,
        callback: InteractorCallback<BaseResponseDataModel<ShukranGoldData>>
    )
}
