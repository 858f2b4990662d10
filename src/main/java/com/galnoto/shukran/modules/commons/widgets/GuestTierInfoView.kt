/*
 * A ConstraintLayout widget that inflates the tier-info layout, starts a shimmer placeholder at
 * construction, and passes component data to a presenter built with itself as the view. The
 * presenter answers through setData, which ends the shimmer, picks a background by app language
 * and appends one inflated row per advantage, or through onError, which ends the shimmer and calls
 * removeSelf. Both the view-state handler and the presenter are lazy, so each is created on first
 * use.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.home.DigitalAdvantage
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.DigitalAdvantageContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.presenter.DigitalAdvantagePresenter
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

class GuestTierInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ShukranComponentContract<CommonData>,
    StateLayoutProvider,
    DigitalAdvantageContract.View {

    /**
     * This widget is passed twice, as the host view and as the StateLayoutProvider. The first
     * access is the startShimmer call in init.
     */
    private val viewState by lazy {
        ComponentViewStateHandler(
            this, this
        )
    }
    /**
     * Created on the first setComponentData call.
     */
    private val presenter: DigitalAdvantageContract.Presenter by lazy {
        DigitalAdvantagePresenter(this)
    }


    init {
        inflate(context, R.layout.component_tier_info, this)
        // The shimmer stays visible until setData or onError ends it.
        viewState.startShimmer()
    }

    override fun getView(): GuestTierInfoView {
        return this
    }

    /**
     * The same shimmer layout is returned whatever the state value.
     */
    override fun getViewStateLayout(state: Int): Int {
        return R.layout.shimmer_digital_advantage
    }

    override fun setComponentData(data: CommonComponentData<CommonData>?) {
        presenter.getAdvantageData(data)
    }

    /**
     * Reports false before the view is attached to a window and after it is detached.
     */
    override fun isActive(): Boolean {
        return isAttachedToWindow
    }

    override fun onViewRendered(view: View?, viewStateId: Int) = StateLayoutHelper.onViewRendered(this, view, viewStateId)

    override fun setData(modelList: List<DigitalAdvantage>) {
        viewState.endShimmer()
        // Only an exact "en" selects the English background, and any other value uses the Arabic
        // drawable.
        if (ConfigurationManager.getInstance().appLanguage.equals("en"))
            findViewById<ConstraintLayout>(R.id.clGuestInfo).setBackgroundResource(
                R.drawable.shukran_new
            )
        else
            findViewById<ConstraintLayout>(R.id.clGuestInfo).setBackgroundResource(
                R.drawable.shukran_new_ar
            )
        // Existing rows are kept, so a second call appends after them. An empty list only ends the
        // shimmer and sets the background.
        modelList.forEach {
            // The container is given as parent only for layout params, with attachToRoot false, so
            // the row is attached by the addView below.
            val labelView =
                LayoutInflater.from(context).inflate(
                    R.layout.item_guest_tier_benefit,
                    findViewById<LinearLayout>(R.id.layoutContainer),
                    false
                )
            labelView.findViewById<TypefacedTextView>(R.id.viewLabel).text = it.title

            // Glide loads the icon asynchronously into the row's own image view.
            GlideApp.with(labelView.findViewById<AppCompatImageView>(R.id.viewImage).context).load(it.icon)
                .into(labelView.findViewById<AppCompatImageView>(R.id.viewImage))

            findViewById<LinearLayout>(R.id.layoutContainer).addView(labelView)
        }
    }

    /**
     * Every error code is handled the same way.
     */
    override fun onError(errorCode: Int, errors: Errors?, service: Int) {
        viewState.endShimmer()
        removeSelf()
    }
}
