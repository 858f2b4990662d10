/*
 * Fetches a list of component descriptions from a URL and builds one view per entry inside the
 * view's container. getComponents hands the URL to a ComponentsInteractorImpl over a
 * ComponentsAPIRepository. On success, while the view is active, the response is stored in
 * mComponentsData, setComponents turns each entry into a view through ComponentKit and appends it,
 * and only then is the view told that loading finished. Errors pass to the view unchanged, and
 * both callbacks are dropped once the view is inactive.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import android.util.Log

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.ComponentsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ComponentsAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentsContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.factory.ComponentKit

class ComponentsPresenter(view: ComponentsContract.View) : BasePresenter<ComponentsContract.View?>(view), ComponentsContract.Presenter {
    /**
     * Last successful response; written only in onSuccess, just before setComponents reads it.
     */
    private var mComponentsData: CommonDetails<CommonData>? = null

    private val TAG = ComponentsPresenter::class.java.simpleName

    /**
     * Views are only appended and nothing here removes earlier children, so a second successful
     * load adds a second set after the first.
     */
    private fun setComponents(data: CommonDetails<CommonData>?) {
        val details = data?.componentData
        // A null list or a missing container ends the pass with a log and no views; an empty list
        // passes this check and simply adds nothing.
        if (details == null || view?.getContainer() == null) {
            Log.e(TAG, "Data in components is null")
            return
        }

        val componentKit = ComponentKit(view?.getContainer())
        componentKit.setScreenName("Event")

        for (item in details) {
            if (item.component == "ComponentHeader") {
                // ComponentHeader is not rendered here
                continue
            }
            // getView may return null for a component and subType pair it has no view for, and
            // such entries are skipped; the cast checks only the interface at runtime, not its
            // type argument.
            val iView: ShukranComponentContract<CommonData>? =
                componentKit.getView(item.component, item.subType) as ShukranComponentContract<CommonData>?
            if (iView != null) {
                // The view is attached before setComponentData runs, so the data is applied to a
                // view that already has a parent.
                view?.getContainer()?.addView(iView.view)
                iView.setComponentData(item)
            }
        }
    }

    override fun getComponents(url: String) {
        ComponentsInteractorImpl(ComponentsAPIRepository()).getComponents(
            url,
            object : InteractorCallback<CommonDetails<CommonData>> {
                override fun onError(statusCode: Int, errors: Errors?, requestType: Int) {
                    if (isViewActive) {
                        view?.onError(statusCode, errors, requestType)
                    }
                }

                override fun onSuccess(data: CommonDetails<CommonData>?, statusCode: Int) {
                    if (isViewActive) {
                        mComponentsData = data
                        setComponents(mComponentsData)
                        // Called after setComponents whether or not any view was added, including
                        // when the response was null.
                        view?.onComponentsLoaded()
                    }
                }
            })
    }
}
