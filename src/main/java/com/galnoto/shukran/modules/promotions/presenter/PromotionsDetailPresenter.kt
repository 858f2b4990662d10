/*
 * Loads one promotion's detail and builds its screen from the list of component descriptors in the
 * response. getDetails sends the id together with whether the user's location is available. While
 * the view is active, it keeps the response, renders it into the view's container and then calls
 * onDataSet. Header descriptors feed the app bar instead of the container, and every other
 * component is built by a ComponentKit, with carousels and lists wrapped in a separator first. The
 * kept response also answers getShareURL and isDataLoaded.
 */
package com.galnoto.shukran.modules.promotions.presenter

import android.text.TextUtils

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.PromotionsDetailInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.factory.ComponentKit
import com.galnoto.shukran.modules.factory.ComponentViewAdditionsFactory
import com.galnoto.shukran.modules.promotions.contract.PromotionsContract
import com.galnoto.shukran.utils.ConfigurationManager

class PromotionsDetailPresenter(view: PromotionsContract.View) :
    BasePresenter<PromotionsContract.View?>(view), PromotionsContract.Presenter {
    /**
     * Holds the last response that arrived while the view was active, and stays null until then.
     * Other code can also reassign it directly.
     */
    var mPromotionsDetailComponents: CommonDetails<CommonData>? = null

    /**
     * Returns without doing anything if the details, the component list, the view or its container
     * is null. Views are added in the same order as the componentData list.
     */
    private fun setComponents(details: CommonDetails<CommonData>?){
        if(details!= null && details.componentData!=null && view !=null && view!!.getContainer()!=null){
            val componentKit = ComponentKit(view!!.getContainer())
            for(componentData in details.componentData!!){
                // The header is matched by its exact name and only updates the app bar. The
                // continue means no view is built for it.
                if(componentData.component.equals("ComponentHeader")){
                    if(view!=null){
                        view!!.setAppBarData(componentData.data)
                    }
                    continue
                }
                // A null result means the kit has no view for this component and subType, so that
                // descriptor is skipped without notice.
                val componentView = componentKit.getView(componentData.component, componentData.subType)
                if(componentView != null){
                    // Carousels and lists are added wrapped in a separator view
                    if ("ComponentCarousel"!=componentData.component && "ComponentList"!=componentData.component) {
                    // The view is added to the container before its data is set.
                    view!!.getContainer()!!.addView(componentView.view)
                    componentView.setComponentData(componentData)
                }else{
                    // The separator wraps componentView. The separator's view is what gets added,
                    // and the data is rendered through it.
                    val separatorComponent =
                        ComponentViewAdditionsFactory.getComponent(
                            componentView,
                            "COMPONENT_SEPARATOR"
                        )
                    view!!.getContainer()!!.addView(separatorComponent?.view)
                        separatorComponent?.renderComponentData(componentData)
                    }
                }
            }
        }
    }

    override fun getDetails(detailsId: String?) {
        val interactor: PromotionsDetailInteractorImpl = PromotionsDetailInteractorImpl(
            PromotionsAPIRepository()
        )
        interactor.getDetails(detailsId,
            ConfigurationManager.getInstance().isUserLocationAvailable(),
            object : InteractorCallback<CommonDetails<CommonData>> {
                override fun onSuccess(promotionsDetail: CommonDetails<CommonData>, responseCode: Int) {
                    if (isViewActive()) {
                        // The response is stored before rendering, so getShareURL and isDataLoaded
                        // already reflect it when onDataSet runs.
                        mPromotionsDetailComponents = promotionsDetail
                        setComponents(promotionsDetail)
                        view?.onDataSet()
                    }
                }

                override fun onError(errorCode: Int, error: Errors, requestCode: Int) {
                    if (isViewActive()) {
                        view?.onError(errorCode, error, requestCode)
                    }
                }
            })
    }

    /**
     * Returns an empty string when there is no response yet or the share URL is null or empty, so
     * callers always get a non-null String.
     */
    override fun getShareURL(): String {
        return if (mPromotionsDetailComponents != null && mPromotionsDetailComponents!!.shareUrl != null && !TextUtils.isEmpty(
                mPromotionsDetailComponents!!.shareUrl
            )
        ) {
            mPromotionsDetailComponents!!.shareUrl
        } else ""
    }

    /**
     * Returns true only when the response holds at least one component. A header counts, so a
     * detail that has only a header still reports as loaded.
     */
    override fun isDataLoaded(): Boolean {
        return mPromotionsDetailComponents != null && mPromotionsDetailComponents!!.componentData != null && mPromotionsDetailComponents!!.componentData!!.size > 0
    }
}
