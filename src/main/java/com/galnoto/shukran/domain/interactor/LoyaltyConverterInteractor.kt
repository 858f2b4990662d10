/*
 * Contract for loading converter component data as CommonDetails<CommonData>, either by path alone
 * or by dataPath plus partnerId.
 */
package com.galnoto.shukran.domain.interactor

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails

interface LoyaltyConverterInteractor : BaseInteractorImpl {
    /**
     * Both overloads share one callback type, so a single handler can serve either call.
     */
    fun getComponentData(path : String,callback: InteractorCallback<CommonDetails<CommonData>>)
    /**
     * Selected by passing a second String; when passed by position, dataPath must come before
     * partnerId.
     */
    fun getComponentData(dataPath : String,partnerId: String,callback: InteractorCallback<CommonDetails<CommonData>>)
}
