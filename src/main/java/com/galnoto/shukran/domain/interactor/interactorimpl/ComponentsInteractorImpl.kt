/*
 * Loads component content from a URL the caller supplies, through the components repository. The
 * result comes back as CommonDetails of CommonData via the callback, wrapped with request id 171.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.ComponentsInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ComponentsAPIRepository

/**
 * Components interactor impl.
 */
class ComponentsInteractorImpl(private val mRepository: ComponentsAPIRepository) :
    ComponentsInteractor {

    override fun getComponents(
        url: String,
        callback: InteractorCallback<CommonDetails<CommonData>>
    ) {
        // BadgesDetailsInteractorImpl also returns the same CommonDetails<CommonData> shape, but
        // under a different request id.
        mRepository.getComponents(url, ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 171
    }
}
