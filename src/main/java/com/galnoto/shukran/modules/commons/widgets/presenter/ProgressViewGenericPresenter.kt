/*
 * Fetches progress details for the component's data path when the component data is set, and
 * passes them to the view. A response without data, or a failed call, is reported through the
 * view's onError. Nothing reaches the view once it is no longer active.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.ProgressViewGenericInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CampaignApiRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ProgressViewGenericContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

/**
 * Presenter of [com.galnoto.shukran.modules.commons.widgets.ProgressViewGeneric]: loads the progress of the
 * component's data_path.
 */
class ProgressViewGenericPresenter(view: ProgressViewGenericContract.View) :
    BasePresenter<ProgressViewGenericContract.View>(view), ProgressViewGenericContract.Presenter {

    /**
     * Null data or a null data path returns at once, with no request and no callback to the view.
     */
    override fun setSkeletonData(data: CommonComponentData<*>?) {
        val dataPath = data?.dataPath ?: return
        // Each call builds its own interactor and repository for this one request.
        ProgressViewGenericInteractorImpl(CampaignApiRepository()).getProgress(dataPath,
            object : InteractorCallback<BaseResponseDataModel<ProgressDataModel>> {
                override fun onSuccess(model: BaseResponseDataModel<ProgressDataModel>?, requestId: Int) {
                    if (isViewActive()) {
                        // The whole response model is passed on only when its data is present.
                        // Otherwise the view gets an error with a blank Errors object and code 0.
                        if (model?.data != null) {
                            view?.setProgressDetails(model)
                        } else {
                            view?.onError(requestId, Errors(), 0)
                        }
                    }
                }

                override fun onError(requestId: Int, errors: Errors?, errorCode: Int) {
                    if (isViewActive()) {
                        // Passes the request id, errors and code through unchanged.
                        view?.onError(requestId, errors, errorCode)
                    }
                }
            })
    }

}
