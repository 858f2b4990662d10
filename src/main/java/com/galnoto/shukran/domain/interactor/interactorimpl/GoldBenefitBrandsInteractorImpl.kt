/*
 * Fetches gold brand benefit data from a URL the caller supplies, through the accounts repository.
 * The ShukranGoldData reaches the callback via a wrapper carrying request id 167.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.GoldBenefitBrandsInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranGoldData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository

class GoldBenefitBrandsInteractorImpl(
    private val mRepository: AccountsRepository
) : GoldBenefitBrandsInteractor {

    override fun getGoldBrandBenefits(
        url: String,
        callback: InteractorCallback<BaseResponseDataModel<ShukranGoldData>>
    ) {
        // ContactUsInteractorImpl uses the same AccountsRepository type, but each instance holds
        // its own reference, given at construction.
        mRepository.getGoldBrandBenefits(url, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 167
    }
}
