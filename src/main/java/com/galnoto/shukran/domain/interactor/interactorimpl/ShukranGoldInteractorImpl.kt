/*
 * Loads the Shukran gold benefits skeleton from the accounts repository and returns it through the
 * callback as CommonDetails of ProgressDataModel, wrapped with request id 138. It takes no URL or
 * path, so only the repository determines what is requested.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.ShukranGoldInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

class ShukranGoldInteractorImpl(private val mRepository: AccountsRepository) :
    ShukranGoldInteractor {


    override fun getRequestId(): Int = 138

    override fun getBenefitsSkeleton(callback: InteractorCallback<CommonDetails<ProgressDataModel>>) {
        mRepository.getShukranGoldSkeleton(ResponseWrapper(callback, requestId))
    }
}
