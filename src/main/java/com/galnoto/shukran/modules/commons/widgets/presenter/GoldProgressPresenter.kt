/*
 * Requests Gold progress for a component's dataPath through GoldProgressInteractorImpl over
 * AccountsRepository and hands the ProgressDataModel to the view. Nothing is requested when the
 * component or its dataPath is null. Real failures and successes without data both end in this
 * callback's onError, so the view sees a single error path, and only while it is active.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.GoldProgressInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.GoldProgressContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

class GoldProgressPresenter(view: GoldProgressContract.View) :
    BasePresenter<GoldProgressContract.View>(view), GoldProgressContract.Presenter {
    override fun getProgress(data: CommonComponentData<*>?) {
        if (data == null || data.dataPath == null) {
            return
        }
        GoldProgressInteractorImpl(AccountsRepository()).getGoldProgress(
            data.dataPath,
            object : InteractorCallback<BaseResponseDataModel<ProgressDataModel>> {
                // Shared by request failures and by onSuccess when the response carries no data.
                override fun onError(statusCode: Int, errors: Errors?, requestType: Int) {
                    if (isViewActive) {
                        view?.onError(statusCode, errors, requestType)
                    }
                }

                override fun onSuccess(model: BaseResponseDataModel<ProgressDataModel>?, statusCode: Int) {
                    if (isViewActive && model != null && model.data != null) {
                        view?.setProgress(model.data)
                    } else {
                        // Also reached when the view is inactive; onError then checks isViewActive
                        // again and drops it. For example, status 200 with null data reaches
                        // view.onError(200, Errors(), 0) with a freshly built Errors object.
                        onError(statusCode, Errors(), 0)
                    }
                }
            })
    }
}
