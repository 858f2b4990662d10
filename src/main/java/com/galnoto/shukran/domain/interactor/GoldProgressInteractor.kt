/*
 * Contract for fetching Gold progress data from a caller-supplied dataPath, delivered as a
 * ProgressDataModel in BaseResponseDataModel through the callback.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

interface GoldProgressInteractor : BaseInteractorImpl {
    fun getGoldProgress(dataPath: String, callback: InteractorCallback<BaseResponseDataModel<ProgressDataModel>>)
}
