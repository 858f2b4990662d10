/*
 * Shows a card holding a title and a ProgressBar that fill in asynchronously. Construction
 * inflates the card, creates the state handler and presenter, hides the content and starts the
 * shimmer. setComponentData passes the data to ProgressViewGenericPresenter. The presenter reports
 * back through setProgressDetails, which fills the text and progress, reveals the content and ends
 * the shimmer. On an error, the shared contract's onError handling runs and then the card removes
 * itself. Screen name, state callback and removal are handled by the default implementations in
 * ShukranComponentContract.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.ProgressViewGenericContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel
import com.galnoto.shukran.modules.commons.widgets.presenter.ProgressViewGenericPresenter

class ProgressViewGeneric : FrameLayout, ShukranComponentContract<CommonComponentData<*>>, ProgressViewGenericContract.View, StateLayoutProvider {

    /**
     * Created in setupView. It drives the shimmer placeholder, using this view both as the host
     * and as the StateLayoutProvider.
     */
    private var handler: ComponentViewStateHandler? = null
    private var presenter: ProgressViewGenericContract.Presenter? = null

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView(context)
    }

    /**
     * Content stays hidden behind the shimmer until setProgressDetails runs.
     */
    private fun initializeView() {
        with(findViewById<LinearLayout>(R.id.progressContainer)) {
            visibility = View.GONE
        }
        handler?.startShimmer()
    }

    private fun setProgressView(model: ProgressDataModel) {
        with(findViewById<TypefacedTextView>(R.id.progressTitle)) {
            text = model.message
        }
        with(findViewById<ProgressBar>(R.id.progressBar)) {
            progress = model.progress
        }
    }

    private fun setupView(context: Context) {
        // The layout must be inflated before the findViewById calls in initializeView. The handler
        // must exist before initializeView, or startShimmer is skipped through the null-safe call.
        View.inflate(context, R.layout.component_card_progress_view_generic, this)
        handler = ComponentViewStateHandler(this, this)
        presenter = ProgressViewGenericPresenter(this)
        initializeView()
    }

    override fun getScreenName(): String = super<ShukranComponentContract>.getScreenName()

    override fun getView(): View = this

    override fun getViewStateLayout(state: Int): Int {
        return R.layout.component_shimmer_progress_view
    }

    /**
     * Reports the view as active only while it is attached to a window.
     */
    override fun isActive(): Boolean = isAttachedToWindow

    /**
     * After the contract's default error handling, the card takes itself out of the screen instead
     * of showing an error state.
     */
    override fun onError(errorCode: Int, error: Errors?, requestCode: Int) {
        super<ShukranComponentContract>.onError(errorCode, error, requestCode)
        removeSelf()
    }

    override fun onViewRendered(view: View?, currentPosition: Int) {
        StateLayoutHelper.onViewRendered(this, view, currentPosition)
    }

    override fun removeSelf() = super<ShukranComponentContract>.removeSelf()

    override fun setComponentData(data: CommonComponentData<CommonComponentData<*>>?) {
        // A null payload is ignored, so the view stays in its shimmer state.
        data?.let { presenter?.setSkeletonData(it) }
    }

    /**
     * When the model or its data is null, the title and progress are left as inflated, but the
     * container is still shown and the shimmer still ends.
     */
    override fun setProgressDetails(model: BaseResponseDataModel<ProgressDataModel>?) {
        model?.data?.let { setProgressView(it) }
        with(findViewById<LinearLayout>(R.id.progressContainer)) {
            visibility = View.VISIBLE
        }
        handler?.endShimmer()
    }

    override fun setScreenName(screenName: String?) {
        super<ShukranComponentContract>.setScreenName(screenName)
    }
    override fun setStateCallBack(styleViewCallback: ShukranViewAdditionsContract.ComponentStateCallBack?) {
        super<ShukranComponentContract>.setStateCallBack(styleViewCallback)
    }
}
