/*
 * Shows a card holding a grid of program badges, with a shimmer placeholder until content is set.
 * Each constructor runs setupView, which inflates the layout, spaces the grid, creates the state
 * handler and presenter, and starts the shimmer. setComponentData passes incoming data to the
 * presenter. setData and onError both end the shimmer: setData attaches an adapter that reads its
 * items from the presenter, while onError hands the failure to ShukranComponentDefaults. A tapped
 * item is looked up through the presenter by position and opens ShukranProgrammeDetailsActivity.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.shukran.GridItemOffsetDecoration
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.accounts.activity.ShukranProgrammeDetailsActivity
import com.galnoto.shukran.modules.commons.base.BaseAdapter
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.widgets.adapter.ProgramGridAdapter
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentProgramGrid
import com.galnoto.shukran.modules.commons.widgets.contract.ProgramGridItemViewHolder
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.presenter.ComponentProgramGridPresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

class ComponentProgramGridView : CardView, BaseView, ComponentProgramGrid.View,
    ShukranComponentContract<CommonData>, StateLayoutProvider, RecyclerViewListner.OnItemClickListener {

    constructor(context: Context) : super(context) {
        setupView()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView()
    }

    // State 1 shows the shimmer placeholder while loading
    override fun getViewStateLayout(state: Int): Int = if (state == ViewStatesComponent.STATE_SHIMMER) {
        R.layout.shimmer_program_grid
    } else 0


    /**
     * Hands each rendered state view, together with its state type, to StateLayoutHelper, which
     * receives this card as the provider.
     */
    override fun onViewRendered(view: View?, type: Int) { StateLayoutHelper.notifyViewRendered(this, view, type)}

    private fun setLayoutParams() {
        // The MATCH_PARENT and WRAP_CONTENT constants are inherited from ViewGroup.LayoutParams,
        // so taking them from ConstraintLayout gives the same values that LinearLayout uses.
        layoutParams = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            val margin = context.resources.getDimensionPixelSize(R.dimen._8dp)
            // Margins go on the start, end and bottom only, so cards stacked in a column are
            // separated by a single bottom gap.
            it.marginStart = margin
            it.marginEnd = margin
            it.bottomMargin = margin
        }
        radius = context.resources.getDimensionPixelSize(R.dimen._4dp).toFloat()
    }


    /**
     * Assigned in setupView, which every constructor calls, so it is set before any override can
     * run.
     */
    private lateinit var presenter: ComponentProgramGrid.Presenter

    override fun getScreenName(): String = ShukranComponentDefaults.getScreenName(this)
    override fun getView(): View = this

    /**
     * Reports active only while the card is attached to a window.
     */
    override fun isActive(): Boolean = isAttachedToWindow

    private fun setupView() {
        // The inflated layout is attached as children of this card, so the findViewById lookups
        // for gridBadges here and in setData find the grid.
        inflate(context, R.layout.component_program_grid, this)
        viewState = ComponentViewStateHandler(this, this)
        setLayoutParams()
        // Because setupView runs only once per instance, a single offset decoration is added and
        // the spacing does not stack.
        findViewById<RecyclerView>(R.id.gridBadges).addItemDecoration(
            GridItemOffsetDecoration(
                context.resources
                    .getDimensionPixelSize(R.dimen._16dp)
            )
        )
        presenter = ComponentProgramGridPresenter(this)
        viewState.startShimmer()
    }

    override fun setComponentData(data: CommonComponentData<CommonData>?) {
        // The data is forwarded unchanged, including null, so any null handling is left to the
        // presenter.
        presenter.getBadges(data)
    }

    override fun setScreenName(screenName: String?) = ShukranComponentDefaults.setScreenName(this, screenName)

    override fun setStateCallBack(callBack: ShukranViewAdditionsContract.ComponentStateCallBack?) =
        ShukranComponentDefaults.setStateCallBack(this, callBack)

    override fun onError(resID: Int, errors: Errors?, requestId: Int) {
        viewState.endShimmer()
        ShukranComponentDefaults.onError(this, resID, errors, requestId)
    }

    override fun OnItemClick(view: View?, position: Int) {
        presenter.getData(position).run {
            // A missing clickPath or id is passed on as an empty string.
            ShukranProgrammeDetailsActivity.startActivity(context, clickPath ?: "", id ?: "")
        }
    }

    override fun setData() {
        viewState.endShimmer()
        // Each call builds a new adapter backed by the presenter and replaces whatever adapter the
        // grid held before.
        val adapter: BaseAdapter<ProgramGridItemViewHolder> = ProgramGridAdapter(presenter)
        adapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.gridBadges).adapter = (adapter)
    }

    override fun removeSelf() {
        (parent as ViewGroup).removeView(this)
    }

    /**
     * Declared below its first use, which is fine because lateinit is assigned in setupView before
     * any read.
     */
    private lateinit var viewState: ComponentViewStateHandler

}
