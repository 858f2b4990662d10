/*
 * A vertical LinearLayout that stays hidden until the ComponentsPresenter it builds during
 * construction reports that components from a data path have loaded. setComponentData hands the
 * data path to the presenter. The presenter then calls back onComponentsLoaded to reveal the
 * container, or onError to keep it gone. View-state requests such as progress, shimmer, empty
 * state and error dialogs are forwarded to ViewStateHelper with this view as the target.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.modules.commons.base.ViewStateHelper
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentsContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.presenter.ComponentsPresenter

class ComponentContainer : LinearLayout, ShukranComponentContract<CommonData>, ComponentsContract.View {

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupView()
    }

    /**
     * Any load failure hides the whole container, whatever the code, errors or state, instead of
     * showing an error inside it.
     */
    override fun onError(code: Int, errors: Errors?, state: Int) {
        this.visibility = View.GONE
    }

    private lateinit var mPresenter: ComponentsPresenter
    override fun getView(): View = this
    /**
     * Active means attached to a window, so a detached container reports false.
     */
    override fun isActive(): Boolean = isAttachedToWindow
    override fun getContainer(): ViewGroup = this
    /**
     * Left empty, so a rendered-view notification changes nothing in this container.
     */
    override fun onViewRendered(view: View?, priority: Int) {
    }

    override fun getViewStateLayout(viewStateId: Int): Int = ViewStateHelper.getViewStateLayout(this, viewStateId)

    override fun showErrorDialog(errors: Errors?) = ViewStateHelper.showErrorDialog(this, errors)

    override fun showProgress(layout: Int): View? = ViewStateHelper.showProgress(this, layout)

    override fun hideDynamicProgress() = ViewStateHelper.hideDynamicProgress(this)

    override fun onNothingToLoad(type: String?) = ViewStateHelper.onNothingToLoad(this, type)

    override fun onPageLoadCompleted() = ViewStateHelper.onPageLoadCompleted(this)

    override fun startShimmer() = ViewStateHelper.startShimmer(this)

    override fun endShimmer() = ViewStateHelper.endShimmer(this)

    /**
     * Every constructor calls this, so each path ends up vertical, full width and wrap height.
     * Each also starts hidden and has a presenter before setComponentData reads the lateinit
     * field.
     */
    fun setupView() {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        visibility = View.GONE
        mPresenter = ComponentsPresenter(this)
    }

    /**
     * A null component data or a null dataPath makes no request, so the container stays hidden.
     */
    override fun setComponentData(commonComponentData: CommonComponentData<CommonData>?) {
        commonComponentData?.dataPath?.let { dataPath ->
            mPresenter.getComponents(dataPath)
        }
    }

    /**
     * This is the only place the container becomes visible; it stays GONE until the presenter
     * reports success.
     */
    override fun onComponentsLoaded() {
        this.visibility = View.VISIBLE
    }

}
