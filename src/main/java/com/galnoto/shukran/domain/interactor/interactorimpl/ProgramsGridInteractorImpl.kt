/*
 * Loads program grid data for a path from the card repository and returns it as a ProgramGridList
 * through the callback, tagged with request id 173.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.ProgramsGridInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.ProgramGridList
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.MyCardApiRepository

class ProgramsGridInteractorImpl(val repository: MyCardApiRepository) :
    ProgramsGridInteractor {

    override fun getRequestId(): Int = 173

    override fun getData(path: String, callback: InteractorCallback<ProgramGridList>) {
        // The repository method used is getMyCardShukranBadges, and its result fills the
        // ProgramGridList callback.
        repository.getMyCardShukranBadges(path, ResponseWrapper(callback, requestId))
    }
}
