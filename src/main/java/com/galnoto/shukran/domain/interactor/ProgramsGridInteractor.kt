/*
 * Contract for loading a ProgramGridList from a dataPath; unlike most interactors here, the
 * callback gets the list directly, not wrapped in BaseResponseDataModel.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.ProgramGridList

interface ProgramsGridInteractor : BaseInteractorImpl {
    fun getData(dataPath: String, callback: InteractorCallback<ProgramGridList>)
}
