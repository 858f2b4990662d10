/*
 * Fetches Shukran Gold data for the brand benefits widget from the component's dataPath through
 * GoldBenefitBrandsInteractorImpl over AccountsRepository, and reports back only while the view is
 * active. A null component or dataPath makes the call a no-op. A response with at least one
 * benefit is passed whole to setBrandGoldBenefits, while an empty benefits list is reported as an
 * error with the status code, null errors and request type 0.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.GoldBenefitBrandsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranGoldData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.GoldBenefitBrandsContract

class GoldBenefitBrandsPresenter(view: GoldBenefitBrandsContract.View) :
    BasePresenter<GoldBenefitBrandsContract.View>(view),
    GoldBenefitBrandsContract.Presenter {
    override fun getBrandGoldBenefits(data: CommonComponentData<*>?) {
        if (data == null || data.dataPath == null) {
            return
        }
        GoldBenefitBrandsInteractorImpl(AccountsRepository()).getGoldBrandBenefits(
            data.dataPath, object :
                InteractorCallback<BaseResponseDataModel<ShukranGoldData>> {
                override fun onError(statusCode: Int, errors: Errors?, requestType: Int) {
                    if (isViewActive) {
                        view?.onError(statusCode, errors, requestType)
                    }
                }

                override fun onSuccess(data: BaseResponseDataModel<ShukranGoldData>?, statusCode: Int) {
                    // A null response or null data while active is dropped with no call to the
                    // view, so the widget receives neither data nor an error.
                    if (isViewActive && data != null && data.data != null) {
                        // benefits must be non-null here: the !! throws NullPointerException when
                        // it is null rather than reaching either branch.
                        if (data.data!!.benefits!!.size > 0) {
                            view?.setBrandGoldBenefits(data)
                        } else {
                            view?.onError(statusCode, null, 0)
                        }
                    }
                }
            })
    }
}
