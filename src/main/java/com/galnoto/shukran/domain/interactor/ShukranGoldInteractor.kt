/*
 * Contract for loading the Gold benefits skeleton: it takes no arguments, and the callback
 * receives a ProgressDataModel wrapped in CommonDetails rather than BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

interface ShukranGoldInteractor : BaseInteractorImpl {
    fun getBenefitsSkeleton(callback: InteractorCallback<CommonDetails<ProgressDataModel>>)
}
