package com.galnoto.shukran.modules.commons.base

import android.view.View

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

/**
 * Handles the view states of a [ViewStatesComponent] found in a view hierarchy.
 *
 * @param root the root view that contains the ViewStatesComponent
 * in its hierarchy
 * @param provider supplies the layouts for the view states
 *
 * This class binds the ViewStatesComponent contract to itself through
 * [ViewStatesComponent.setViewStateContract] and then drives the states
 * the ViewStatesComponent shows.
 */
class ComponentViewStateHandler(
    root: View,
    private val provider: StateLayoutProvider?,
) :
    ViewStateContract {
    private var stateComponent: ViewStatesComponent?
    private val content: View?

    /**
     * The state the [ViewStatesComponent] currently shows
     */
    var currentState = 0

    init {
        stateComponent = root.findViewById(R.id.component_view_states)
        // The `!!` throws if root has no component_view_states. Binding this handler as the
        // contract lets the component ask it for state layouts and report rendered views.
        stateComponent!!.setViewStateContract(this)
        content = root.findViewById(R.id.contentLayout)
    }

    /**
     * Change the View state of the context that belongs to
     */
    private fun updateViewState(currentState: Int) {
        // With no component, nothing changes, and currentState keeps its old value too.
        stateComponent?.let {
            this.currentState = currentState
            stateComponent!!.changeViewState(currentState)
        }
    }

    override fun endShimmer() {
        content?.visibility = View.VISIBLE
        updateViewState(ViewStatesComponent.STATE_RESET)
    }

    override fun getViewStateLayout(state: Int): Int {
        // Without a provider every state resolves to layout 0.
        return provider?.getViewStateLayout(state) ?: 0
    }

    override fun onViewRendered(view: View?, state: Int) {
        provider?.onViewRendered(view, state)
    }

    override fun hideDynamicProgress() {

    }

    override fun isActive(): Boolean {

        return false
    }

    override fun onError(errorType: Int, errors: Errors?, statusCode: Int) {

        // Error type, errors and status code are all ignored here. Any error just shows the
        // content again, with no error state.
        this.endShimmer()
    }

    override fun onNothingToLoad(errorMessage: String) {
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT)
    }

    override fun onPageLoadCompleted() {
        endShimmer()
    }

    override fun showErrorDialog(errors: Errors?) {
        ViewStateHelper.showErrorDialog(this, errors)
    }

    override fun showProgress(progressId: Int): View? {
        return null
    }

    override fun startShimmer() {
        // The content stays hidden while the shimmer shows. endShimmer makes it visible again.
        content?.visibility = View.GONE
        updateViewState(ViewStatesComponent.STATE_SHIMMER)
    }

}
