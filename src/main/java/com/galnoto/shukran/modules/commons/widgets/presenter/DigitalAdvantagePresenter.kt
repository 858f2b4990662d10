/*
 * Loads the list of digital advantages for one component and passes it to the view.
 * getAdvantageData does nothing when the component data or its dataPath is null; otherwise it asks
 * a DigitalAdvantageInteractorImpl backed by HomeAPIRepository for that path. While the view is
 * active, a response without data is reported as an error with no Errors object and request type
 * 0, and a present list is handed to setData.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.DigitalAdvantageInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.home.DigitalAdvantage
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.DigitalAdvantageContract

class DigitalAdvantagePresenter(view: DigitalAdvantageContract.View) :
    BasePresenter<DigitalAdvantageContract.View>(view), DigitalAdvantageContract.Presenter {
    override fun getAdvantageData(data: CommonComponentData<*>?) {
        if (data == null || data.dataPath == null)
            return
        DigitalAdvantageInteractorImpl(HomeAPIRepository()).getAdvantageData(
            data.dataPath,
            object :
                InteractorCallback<BaseResponseDataListModel<DigitalAdvantage>> {
                // Unlike onSuccess, this path does not consult isViewActive; the error reaches the
                // view whenever the view reference is non-null.
                override fun onError(statusCode: Int, errors: Errors?, requestTyoe: Int) {
                    view?.onError(statusCode, errors, requestTyoe)
                }

                override fun onSuccess(
                    advantageData: BaseResponseDataListModel<DigitalAdvantage>?,
                    statusCode: Int
                ) {
                    if (isViewActive) {
                        if (advantageData == null || advantageData.data == null) {
                            view?.onError(statusCode, null, 0)
                            return
                        }
                        // On the JVM this cast only checks for java.util.List, so any list passes
                        // it and mutability is not enforced.
                        view?.setData(
                            advantageData.data as MutableList<DigitalAdvantage>
                        )
                    }
                }
            })
    }
}
