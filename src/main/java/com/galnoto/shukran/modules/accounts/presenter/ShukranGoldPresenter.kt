/*
 * Loads a benefits skeleton through ShukranGoldInteractorImpl, backed by AccountsRepository, and
 * turns its component list into views inside the view's container. fetchSkeleton starts the
 * request. On success the response is stored in mSkeletonResponse, which isDataLoaded reads. While
 * the view is active, setComponents then rebuilds the container before the view is told loading
 * finished. Errors are passed to the view, but only while it is active.
 */
package com.galnoto.shukran.modules.accounts.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.ShukranGoldInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.accounts.contract.ShukranGoldContractNew
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel
import com.galnoto.shukran.modules.factory.ComponentFactory
import com.galnoto.shukran.modules.factory.ComponentKit
import com.galnoto.shukran.modules.factory.ComponentViewAdditionsFactory

class ShukranGoldPresenter(view: ShukranGoldContractNew.View):BasePresenter<ShukranGoldContractNew.View>(view), ShukranGoldContractNew.Presenter {
    /**
     * Holds the last details passed to onSuccess. It is stored even when the view is inactive, so
     * isDataLoaded can report true before anything was drawn.
     */
    var mSkeletonResponse: CommonDetails<ProgressDataModel>? = null



        override fun fetchSkeleton() {

            ShukranGoldInteractorImpl(AccountsRepository()).getBenefitsSkeleton(object :
                InteractorCallback<CommonDetails<ProgressDataModel>> {
                override fun onError(code: Int, errors: Errors?, errorType: Int) {
                    if (isViewActive){
                        view?.let { it.onError(code, errors, errorType) }

                    }
                }

                override fun onSuccess(details: CommonDetails<ProgressDataModel>?, code: Int) {
                    mSkeletonResponse = details
                    // Components are built and the view notified only while it is active. Because
                    // setComponents runs first, the container already holds the new views when
                    // onDataLoaded is called.
                    if (isViewActive){
                        setComponents(details)
                        view?.let { it.onDataLoaded() }

                    }

                }

            })
        }

        override val isDataLoaded: Boolean
            get() = mSkeletonResponse != null

        private fun setComponents(details: CommonDetails<ProgressDataModel>?) {
            if (details != null) {
                val componentData = details.componentData

                // Existing children are removed first, so a repeated fetch replaces the components
                // instead of appending to them.
                view?.getContainer?.removeAllViews()
                val objFactory: ComponentFactory = ComponentKit(view?.getContainer)

                for (component in componentData) {
                    val componentView = objFactory.getView(component.component, component.subType)
                    // Any component for which the factory returns no view is skipped without being
                    // added.
                    if (componentView == null) continue

                    val sdk = component.component

                    // List-like components are wrapped with a separator
                    when(sdk){
                        "ComponentCarousel", "ComponentList", "ComponentCoBrandedCards" ->
                        {
                            // The built view is wrapped by a separator helper. The helper's view
                            // is what enters the container, and the helper renders the component
                            // data instead of the inner view.
                            val objHelper = ComponentViewAdditionsFactory.getComponent(componentView,"COMPONENT_SEPARATOR")
                            view?.getContainer?.addView(objHelper.view)
                            objHelper.renderComponentData(component)

                        }
                        else ->{
                            view?.getContainer?.addView(componentView.view)
                            componentView.setComponentData(component)
                        }
                    }



                }


            }

        }

}
