/*
 * Fetches Shukran Gold data for the gold benefits widget from the component's dataPath through
 * GoldBenefitsInteractorImpl over AccountsRepository, reporting only while the view is active.
 * Nothing is requested when the component or its dataPath is null. At least one benefit sends the
 * whole response to setGoldBenefits; an empty list becomes an error with null errors and request
 * type 0.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.GoldBenefitsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranGoldData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.GoldBenefitsContract

class GoldBenefitsPresenter(view: GoldBenefitsContract.View) :
    BasePresenter<GoldBenefitsContract.View?>(view), GoldBenefitsContract.Presenter {
    override fun getGoldBenefits(data: CommonComponentData<*>?) {
        if (data == null || data.dataPath == null) {
            return
        }
        GoldBenefitsInteractorImpl(AccountsRepository()).getGoldBenefits(
            data.dataPath,
            object : InteractorCallback<BaseResponseDataModel<ShukranGoldData>> {
                override fun onError(statusCode: Int, errors: Errors?, requestType: Int) {
                    if (isViewActive) {
                        view?.onError(statusCode, errors, requestType)
                    }
                }

                // This data parameter shadows the outer CommonComponentData argument, so inside
                // the callback data means the response.
                override fun onSuccess(data: BaseResponseDataModel<ShukranGoldData>?, statusCode: Int) {
                    // A null response or null data is dropped silently, leaving the view with no
                    // data and no error.
                    if (isViewActive && data != null && data.data != null) {
                        // The !! throws NullPointerException when benefits is null; for example,
                        // one benefit shows the widget, zero benefits reports an error.
                        if (data.data!!.benefits!!.size > 0) {
                            view?.setGoldBenefits(data)
                        } else {
                            view?.onError(statusCode, null, 0)
                        }
                    }
                }
            })
    }
}
