/*
 * Fetches a list of component descriptions through LoyaltyConverterInteractorImpl and turns each
 * one into a view appended to the container the screen supplies. Both getData overloads share one
 * shape: a new interactor and repository per call, an error path, and a success path. On error the
 * shimmer stops before the error is reported. On success a ComponentKit is built from the
 * container and container contract, asked for a view per component name and subtype, and each view
 * is appended. The overloads differ in which component names they render and how.
 */
package com.galnoto.shukran.modules.promotions.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.LoyaltyConverterInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.factory.ComponentKit
import com.galnoto.shukran.modules.factory.ComponentViewAdditionsFactory
import com.galnoto.shukran.modules.promotions.contract.LoyaltyConverterContract

/**
 * Holds no state of its own. The view from BasePresenter is read through safe calls each time, so
 * when it is null every view call is skipped.
 */
class LoyaltyConverterPresenter(mView: LoyaltyConverterContract.View):
    BasePresenter<LoyaltyConverterContract.View>(mView), LoyaltyConverterContract.Presenter {

    override fun getData(identificationToken: String) {
        LoyaltyConverterInteractorImpl(PromotionsAPIRepository()).getComponentData(identificationToken,
            object : InteractorCallback<CommonDetails<CommonData>> {
                // Shimmer ends before the error is forwarded, so the loading placeholder does not
                // stay up behind it.
                override fun onError(code: Int, errors: Errors?, statusCode: Int) {
                    view?.endShimmer()
                    view?.onError(code, errors, statusCode)
                }

                override fun onSuccess(detailsModel: CommonDetails<CommonData>?, statusCode: Int) {
                    // A null response, null componentData or null container renders nothing, but
                    // the shimmer still ends below.
                    detailsModel?.componentData?.let { componentList ->
                        view?.container()?.let { containerView ->
                            val componentKit = ComponentKit(containerView, view?.getContainerContract())
                            // Components are appended in list order, all through one ComponentKit.
                            // Inside this loop, view names the built component and shadows the
                            // presenter's view.
                            componentList.forEach { comp ->
                                val view = componentKit.getView(
                                    comp.component,
                                    comp.subType
                                )
                                // An entry for which getView returns null is skipped.
                                view?.let { component ->
                                    if (comp.component
                                        == "ComponentLoyaltyDetails") {
                                            // Only ComponentLoyaltyDetails is wrapped with a
                                            // separator. The !! throws if the factory returns null
                                            // for it, and the wrapper, not the bare component, is
                                            // added.
                                            val componentWithSeparator = ComponentViewAdditionsFactory.
                                                getComponent(component, "COMPONENT_SEPARATOR")!!

                                        containerView.addView(componentWithSeparator.getView())
                                        // The wrapper is filled with renderComponentData, where
                                        // unwrapped components use setComponentData.
                                        componentWithSeparator.renderComponentData(comp)
                                    } else {
                                        containerView.addView(component.getView())
                                        component.setComponentData(comp)
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when nothing was rendered, so a successful response always stops
                    // the shimmer.
                    view?.endShimmer()
                }
            })
    }

    /**
     * Renders only ComponentLoyaltyMinimumBalance and ComponentLoyaltyConversion. Any other name
     * is dropped even when ComponentKit builds a view for it.
     */
    override fun getData(identificationToken: String, dataPath: String) {
        LoyaltyConverterInteractorImpl(PromotionsAPIRepository()).getComponentData(identificationToken, dataPath,
            object : InteractorCallback<CommonDetails<CommonData>> {
                override fun onError(code: Int, errors: Errors?, statusCode: Int) {
                    view?.endShimmer()
                    view?.onError(code, errors, statusCode)
                }

                override fun onSuccess(detailsModel: CommonDetails<CommonData>?, statusCode: Int) {
                    // Shimmer ends before any component is added and again at the end, so it is
                    // gone even if rendering stops partway.
                    view?.endShimmer()

                    detailsModel?.componentData?.let { componentList ->
                        view?.container()?.let { containerView ->
                            val componentKit = ComponentKit(containerView, view?.getContainerContract())
                            componentList.forEach { comp ->
                                val view = componentKit.getView(
                                    comp.component,
                                    comp.subType
                                )
                                // Both branches add the view and then set its data. The when
                                // serves only to limit which names are shown.
                                view?.let { component ->
                                    when (comp.component) {
                                        "ComponentLoyaltyMinimumBalance" -> {
                                            containerView.addView(component.getView())
                                            component.setComponentData(comp)
                                        }

                                        "ComponentLoyaltyConversion" -> {
                                            containerView.addView(component.getView())
                                            component.setComponentData(comp)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    view?.endShimmer()
                }
            })
    }
}
