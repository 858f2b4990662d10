/*
 * Shows a home-screen card with a progress bar, a message, an optional validity line and a
 * benefits link that opens ShukranGoldActivity. Every constructor runs setupView, which inflates
 * the layout, creates the state handler and presenter, then hides the card behind a shimmer. Data
 * given to setComponentData is handed to the presenter. setCardDetails, from the view contract,
 * fills the views, reveals the card and stops the shimmer. An error removes the whole view.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.accounts.activity.ShukranGoldActivity
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.CardProgressHomeContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel
import com.galnoto.shukran.modules.commons.widgets.presenter.CardProgressHomePresenter
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class CardProgressViewHome : FrameLayout, ShukranComponentContract<CommonComponentData<*>,>,
    CardProgressHomeContract.View,
    StateLayoutProvider {

    private var handler: ComponentViewStateHandler? = null
    private var presenter: CardProgressHomeContract.Presenter? = null

    /**
     * Each of these getters runs findViewById on every read rather than caching, so they only
     * resolve after setupView has inflated the layout.
     */
    private val cardContainer: LinearLayout
        get() = findViewById(R.id.cardContainer)
    private val progreeTitle: TypefacedTextView
        get() = findViewById(R.id.progressTitle)
    private val progreeBar: ProgressBar
        get() = findViewById(R.id.progressBar)
    private val seeReward: TypefacedTextView
        get() = findViewById(R.id.textSeeBenefits)


    constructor(context: Context) : super(context) {
        setupView(context = context)
    }

    /**
     * The card stays hidden and the shimmer runs until setCardDetails arrives; this needs handler
     * to be set first, or the shimmer never starts.
     */
    private fun initializeView() {
        cardContainer?.visibility = GONE
        handler?.startShimmer()
    }


    /**
     * Inflating must come before initializeView so cardContainer can be found, and the handler
     * must exist before the shimmer is started.
     */
    private fun setupView(context: Context) {
        inflate(context, R.layout.component_card_progress_home, this)
        handler = ComponentViewStateHandler(this, this)
        presenter = CardProgressHomePresenter(this)
        initializeView()
    }


    override fun getView(): View {
        return this
    }


    /**
     * Every view state maps to the same shimmer layout.
     */
    override fun getViewStateLayout(viewState: Int): Int {
        return R.layout.component_shimmer_card_details
    }

    /**
     * After the base error handling, the component takes itself out rather than showing an error
     * state.
     */
    override fun onError(state: Int, message: Errors?, code: Int) {
        super.onError(state, message, code)
        removeSelf()
    }

    override fun onViewRendered(v: View?, state: Int) {
        StateLayoutHelper.onViewRendered(this, v, state)
    }

    /**
     * The card is revealed and the shimmer ended even when cardDetails or its data is null,
     * leaving the layout's default texts and progress.
     */
    override fun setCardDetails(cardDetails: BaseResponseDataModel<ProgressDataModel>?) {
        cardDetails?.data?.let { setDataToCardProgress(it) }
        cardContainer?.visibility = VISIBLE
        handler?.endShimmer()
    }

    /**
     * Null data is ignored, so the shimmer keeps running.
     */
    override fun setComponentData(data: CommonComponentData<CommonComponentData<*>?>?) {
        data?.let {

            presenter?.setSkeletonData(it)
        }
    }

    override fun getScreenName(): String {
        return super.getScreenName()
    }

    /**
     * The component counts as active only while attached to a window.
     */
    override fun isActive(): Boolean {
        return isAttachedToWindow
    }

    private fun setDataToCardProgress(data: ProgressDataModel) {
        seeReward?.let {
            it.text = StringsRepository.getString(R.string.txt_see_benefits, context)
        }
        val validity=findViewById<TextView>(R.id.validity)
        // Only tierType 1 shows the validity text, e.g. tierType 2 hides the line entirely; the
        // visibility is not set back to visible in the first branch.
        if(data.tierType==1){
            validity.text=data.validityText
        }else{
            validity.visibility=GONE
        }
        progreeTitle?.text=data.message
        progreeBar?.setProgress(data.progress)
        // A tap first logs the Home/Tapped/Benefits click, then opens ShukranGoldActivity with the
        // view's context.
        seeReward?.setOnClickListener {    AnalyticsUtil.sendClicks(
            context,
            "Home",
            "Tapped",
            "Benefits",

        )
            context.startActivity(Intent(context, ShukranGoldActivity::class.java))
        }

    }

    override fun removeSelf() {
        super.removeSelf()
    }

    override fun setScreenName(screenName: String) {
        super.setScreenName(screenName)
    }

    override fun setStateCallBack(componentStateCallBack: ShukranViewAdditionsContract.ComponentStateCallBack?) {
        super.setStateCallBack(componentStateCallBack)
    }

    /**
     * Views inflated from XML go through the same setupView path as the code-built constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView(context = context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupView(context = context)
    }
}
