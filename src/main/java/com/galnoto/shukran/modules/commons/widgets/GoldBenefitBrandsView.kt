/*
 * A ConstraintLayout component that shows a shimmer placeholder while its presenter loads gold
 * benefit data, then fills a list with one row per benefit under a title. Data flows from
 * setComponentData to the presenter, which calls back either setBrandGoldBenefits or onError. Both
 * callbacks end the shimmer through the shared viewStateHandler. Screen name, state callback and
 * removal are handled by ShukranComponentDefaults.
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
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.GoldBenefitBrandsContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.presenter.GoldBenefitBrandsPresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

class GoldBenefitBrandsView : ConstraintLayout,
    ShukranComponentContract<CommonData>,
    GoldBenefitBrandsContract.View, StateLayoutProvider {

    /**
     * Assigned in setupView during init, so it exists before any setComponentData call.
     */
    private lateinit var presenter : GoldBenefitBrandsContract.Presenter

    /**
     * Gets this view as both host and StateLayoutProvider, so it takes its shimmer layout from
     * getViewStateLayout.
     */
    private lateinit var viewStateHandler : ComponentViewStateHandler

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after whichever constructor's super call, so all three constructors inflate the layout
     * and start the shimmer.
     */
    init {
        setupView()
    }

    fun setupView(){
        inflate(context, R.layout.layout_gold_benefit, this)
        // The list and title start hidden and are only shown once a benefits list arrives.
        findViewById<LinearLayout>(R.id.containerGoldBenefits).visibility = GONE
        findViewById<TypefacedTextView>(R.id.texViewBenefitsTitle).visibility = GONE

        presenter = GoldBenefitBrandsPresenter(this)

        viewStateHandler = ComponentViewStateHandler(this, this)
        // The shimmer stays up until onError or setBrandGoldBenefits ends it.
        viewStateHandler.startShimmer()

    }

    override fun setComponentData(component: CommonComponentData<CommonData>?) {
        // The component may be null; it is passed on unchanged, and the result comes back through
        // setBrandGoldBenefits or onError.
        presenter.getBrandGoldBenefits(component)
    }

    override fun getView(): View {
        return this
    }

    override fun onViewRendered(tag: View?, reason: Int) {

    }

    override fun setScreenName(screenName: String?) {
        ShukranComponentDefaults.setScreenName(this, screenName)

    }

    override fun getScreenName(): String? {
        return ShukranComponentDefaults.getScreenName(this)
    }

    override fun setStateCallBack(stateCallBack: ShukranViewAdditionsContract.ComponentStateCallBack?) {
        ShukranComponentDefaults.setStateCallBack(this, stateCallBack)
    }

    /**
     * Only the shimmer state has a layout; every other state gets 0.
     */
    override fun getViewStateLayout(state: Int): Int {
       return when(state) {
            ViewStatesComponent.STATE_SHIMMER -> {
                R.layout.item_shimmer_gold_brand_benefits
            }
            else -> 0
        }
    }

    /**
     * Active means attached to a window.
     */
    override fun isActive(): Boolean {
        return isAttachedToWindow
    }

    /**
     * The shimmer is ended before the component removes itself.
     */
    override fun onError(requestId: Int, errors: Errors?, state: Int) {
        viewStateHandler.endShimmer()
        removeSelf()
    }


    override fun removeSelf() {
        ShukranComponentDefaults.removeSelf(this)
    }

    override fun setBrandGoldBenefits(goldBenefits: BaseResponseDataModel<ShukranGoldData>?) {
        // If the response or its data is null, the list and title are left as they are and only
        // the shimmer ends.
        goldBenefits?.let { response ->
            response.data?.let { data ->
                findViewById<LinearLayout>(R.id.containerGoldBenefits).removeAllViews()
                // The title is set even when benefits is null, but it then stays hidden.
                findViewById<TypefacedTextView>(R.id.texViewBenefitsTitle).text = data.title
                // An empty list adds no rows, yet the container and title still become visible.
                data.benefits?.let { benefitsList ->
                    benefitsList.forEach { item ->
                        val view = LayoutInflater.from(context).inflate(R.layout.layout_gold_brand_benefits, findViewById<LinearLayout>(R.id.containerGoldBenefits), false)
                        // The icon loads asynchronously, so a row can show before its image.
                        GlideApp.with(context)
                            .load(item.icon)
                            .into(view.findViewById<ImageView>(R.id.image_brand_benefit_icon))

                        // set the title and description
                        view.findViewById<TypefacedTextView>(R.id.text_brand_benefit_title).text = item.title
                        view.findViewById<TypefacedTextView>(R.id.text_brand_benefit_description).text = item.description
                        findViewById<LinearLayout>(R.id.containerGoldBenefits).addView(view)
                        // Passing the container as root attaches a divider after every row, the
                        // last one included: 3 benefits give 6 children.
                        inflate(context, R.layout.divider, findViewById<LinearLayout>(R.id.containerGoldBenefits))
                    }
                    findViewById<LinearLayout>(R.id.containerGoldBenefits).visibility = VISIBLE
                    findViewById<TypefacedTextView>(R.id.texViewBenefitsTitle).visibility = VISIBLE
                }
            }
        }
        // Reached on every path, including a null response or null data.
        viewStateHandler.endShimmer()
    }

}
