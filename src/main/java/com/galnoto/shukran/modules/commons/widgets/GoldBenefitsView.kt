/*
 * Shows a titled list of gold-tier benefits, each row with an icon, a title and a description,
 * behind a shimmer placeholder. Construction inflates the layout, hides the list and the title,
 * and starts the shimmer. The host then passes component data through setComponentData, which
 * hands it to the presenter. The presenter answers through setGoldBenefits, which rebuilds the
 * rows, or through onError, and both of these end the shimmer. The state handler is created after
 * inflation and asks this view for its placeholder layout through getViewStateLayout.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranGoldData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.GoldBenefitsContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.presenter.GoldBenefitsPresenter
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

class GoldBenefitsView : ConstraintLayout,
    GoldBenefitsContract.View, ShukranComponentContract<CommonData>, StateLayoutProvider {
    private lateinit var presenter: GoldBenefitsContract.Presenter
    private lateinit var viewState: ComponentViewStateHandler

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setupView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        setupView(context)
    }

    /**
     * The presenter is created before inflation, and inflateView assigns viewState, so each
     * constructor must pass through here before any presenter callback touches viewState.
     */
    private fun setupView(context: Context) {
        presenter = GoldBenefitsPresenter(this)
        inflateView(context)
    }

    override fun getView(): View {
        return this
    }

    /**
     * Only the shimmer state has a placeholder layout, and any other state gets 0.
     */
    override fun getViewStateLayout(state: Int): Int {
        return when (state) {
            ViewStatesComponent.STATE_SHIMMER -> R.layout.item_shimmer_gold_benefits
            else -> 0
        }
    }

    fun inflateView(context: Context) {
        View.inflate(context, R.layout.layout_gold_benefit, this)
        // List and title stay hidden until setGoldBenefits receives a non-null benefits list, so
        // no empty title or list shows while loading.
        findViewById<LinearLayout>(R.id.containerGoldBenefits).visibility = View.GONE
        findViewById<TypefacedTextView>(R.id.texViewBenefitsTitle).visibility = View.GONE
        viewState = ComponentViewStateHandler(this, this)
        viewState.startShimmer()
    }

    override fun setComponentData(data: CommonComponentData<CommonData>?) {
        presenter.getGoldBenefits(data)
    }

    /**
     * Reports the component as active only while it is attached to a window.
     */
    override fun isActive(): Boolean {
        return isAttachedToWindow
    }

    override fun onViewRendered(view: View?, viewStateId: Int) = StateLayoutHelper.onViewRendered(this, view, viewStateId)

    /**
     * A null response, null data or null benefits leaves the list and title hidden, yet the
     * shimmer still ends below.
     */
    override fun setGoldBenefits(response: BaseResponseDataModel<ShukranGoldData>?) {
        val mCon = context
        response?.data?.let { goldData ->
            findViewById<LinearLayout>(R.id.containerGoldBenefits).removeAllViews()
            findViewById<TypefacedTextView>(R.id.texViewBenefitsTitle).text = goldData.title
            goldData.benefits?.let { benefits ->
                benefits.forEach {
                    // attachToRoot is false, so the row gets layout parameters for the container
                    // but is added explicitly at the end of each pass.
                    val view =
                        LayoutInflater.from(mCon).inflate(
                            R.layout.layout_gold_benefits,
                            findViewById<LinearLayout>(R.id.containerGoldBenefits),
                            false
                        )
                    GlideApp.with(mCon).load(it.icon)
                        .into(view.findViewById<ImageView>(R.id.image_benefit_icon))
                    view.findViewById<TypefacedTextView>(R.id.text_benefit_title).text = it.title
                    view.findViewById<TypefacedTextView>(R.id.text_benefit_description).text =
                        it.description
                    findViewById<LinearLayout>(R.id.containerGoldBenefits).addView(view)
                }
                // Runs after the loop even when benefits is empty, which gives a visible title
                // with no rows.
                findViewById<LinearLayout>(R.id.containerGoldBenefits).visibility = View.VISIBLE
                findViewById<TypefacedTextView>(R.id.texViewBenefitsTitle).visibility = View.VISIBLE
            }
        }
        // Runs whether or not data arrived, so the placeholder does not stay up after this
        // callback.
        viewState.endShimmer()
    }

    override fun onError(errorCode: Int, errors: Errors?, service: Int) {
        // The shimmer is ended before removeSelf is called.
        viewState.endShimmer()
        removeSelf()
    }

}
