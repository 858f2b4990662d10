/*
 * Declares the lookup of the user's location derived from their IP address. The call takes no
 * arguments and reports an IpLocation wrapped in BaseResponseDataModel through the callback.
 */
package com.galnoto.shukran.domain.interactor.onboarding

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.IpLocation

/**
 * Extends BaseInteractorImpl, so implementations must also satisfy that interface.
 */
interface GetLocationInteractor : BaseInteractorImpl {

    /**
     * To Get IP location of user
     *
     * @param callback  -InteractorCallback<BaseResponseDataModel<IpLocation>>
     */
    fun getLocation(callback: InteractorCallback<BaseResponseDataModel<IpLocation>>)
}
