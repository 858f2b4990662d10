/*
 * Fetches gold benefits data by forwarding a URL to the accounts repository and delivers the
 * result through the caller's callback. The class keeps no state of its own besides the
 * repository.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.GoldBenefitsInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranGoldData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository

class GoldBenefitsInteractorImpl(private val mRepository: AccountsRepository) :
    GoldBenefitsInteractor {

    /**
     * Fixed id 166, attached to every request this class sends.
     */
    override fun getRequestId(): Int = 166

    override fun getGoldBenefits(
        url: String,
        callback: InteractorCallback<BaseResponseDataModel<ShukranGoldData>>,
    ) {
        mRepository.getGoldBenefits(url, ResponseWrapper(callback, requestId))
    }
}
