/*
 * Loads campaign details for a click path and turns the returned component list into views inside
 * the screen's container. getCampaignDetail sends the request through the interactor and remembers
 * the path so doRefresh can repeat it. On success the response is kept in data, laid out by
 * setComponents and then signalled with onDataSet. Results and errors are dropped while the view
 * is not active. The stored response also backs isDataLoaded and the share action.
 */
package com.galnoto.shukran.modules.home.presenter

import android.util.Log

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.CampaignDetailInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CampaignApiRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.factory.ComponentFactory
import com.galnoto.shukran.modules.factory.ComponentKit
import com.galnoto.shukran.modules.home.contracts.CampaignDetailsContract
import com.galnoto.shukran.utils.ConfigurationManager

class CampaignDetailsPresenter(view: CampaignDetailsContract.View) :
    BasePresenter<CampaignDetailsContract.View>(view), CampaignDetailsContract.Presenter {

    private var mClickPath: String? = null
    private var data: CommonDetails<CommonData>? = null

    /**
     * Header items whose subType is also ComponentHeader go to the app bar rather than the
     * container, and other headers are skipped. Every other item is built by the component kit,
     * added as a child view and then given its data.
     */
    private fun setComponents(data: CommonDetails<CommonData>?) {
        val items = data?.componentData
        if (items != null && view?.getContainer() != null) {

            val mComponentKit: ComponentFactory = ComponentKit(view?.getContainer())
            mComponentKit.setScreenName("Event")

            for (item in items) {
                if (item.component == "ComponentHeader") {
                    if (item.subType == "ComponentHeader") {
                        (item.data)?.let { view?.setAppBar(it) }
                    }

                } else {
                    // When getView yields null nothing is added for the item; a component whose
                    // own view is null is still given its data.
                    val component = mComponentKit.getView(item.component, item.subType)
                    component?.getView()?.let { view?.getContainer()?.addView(it) }
                    component?.setComponentData(item)
                }
            }
        } else {
            Log.e(CampaignDetailsPresenter::class.java.simpleName, "Data in components is null")
        }
    }

    override fun doRefresh() {
        mClickPath?.let {
            if (it.isNotEmpty()) { getCampaignDetail(mClickPath!!) }
        }
    }

    override fun getCampaignDetail(clickPath: String) {
        val campaignInteractor = CampaignDetailInteractorImpl(CampaignApiRepository())
        campaignInteractor.getCampaignData(clickPath, ConfigurationManager.getInstance().isUserLocationAvailable(),
            object : InteractorCallback<CommonDetails<CommonData>> {
                override fun onError(code: Int, errors: Errors?, requestId: Int) {
                    if (isViewActive) {
                        view?.onError(code, errors, requestId)
                    }
                }

                override fun onSuccess(t: CommonDetails<CommonData>?, requestId: Int) {
                    if (isViewActive) {
                        data = t
                        setComponents(t)
                        view?.onDataSet()
                    }
                }
            })
        // Stored right after the request is started, so doRefresh reuses the latest path even if
        // that call fails.
        mClickPath = clickPath
    }

    /**
     * True only once a response arrived with at least one component.
     */
    override fun isDataLoaded(): Boolean { return data != null && data?.componentData != null && data?.componentData!!.size > 0 }

    override fun onShareMenuClicked() {
        // An empty share URL becomes null, so no share sheet opens for it.
        val shareText = data?.shareUrl?.ifEmpty { null }
        shareText?.let { view?.showShareSheet(it) }
    }

}
