/*
 * Fetches generic progress data for a URL from the campaign repository and hands a
 * ProgressDataModel, inside the base response envelope, to the caller's callback. The gold
 * progress interactor returns the same model type, but this one reads from the campaign repository
 * and uses request id 203.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.ProgressViewGenericInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CampaignApiRepository
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

class ProgressViewGenericInteractorImpl(private val repository: CampaignApiRepository) :
    ProgressViewGenericInteractor {

    override fun getRequestId(): Int = 203

    override fun getProgress(url: String, callback: InteractorCallback<BaseResponseDataModel<ProgressDataModel>>) {
        repository.getProgress(url, ResponseWrapper(callback, requestId))
    }
}
