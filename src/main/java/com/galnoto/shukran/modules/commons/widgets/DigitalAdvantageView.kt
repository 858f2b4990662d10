/*
 * Renders a list of digital advantage rows as a component and shows a shimmer placeholder until
 * data or an error arrives. setComponentData only hands the raw component data to the lazily
 * created presenter; results come back through setData or onError from
 * DigitalAdvantageContract.View. setData fills layoutContainer with one inflated row per item and
 * a divider between rows, while onError stops the shimmer and removes the component. Screen name,
 * state callback and removal are delegated to ShukranComponentDefaults, and rendering notices go
 * to StateLayoutHelper.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.home.DigitalAdvantage
import com.galnoto.shukran.modules.accounts.activity.ShukranPayIntroActivity
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.DigitalAdvantageContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.presenter.DigitalAdvantagePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

class DigitalAdvantageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ShukranComponentContract<CommonData>,
    DigitalAdvantageContract.View, StateLayoutProvider {

    // Created on first use, which is the startShimmer call in init; this view is passed twice, as
    // the target layout and as the StateLayoutProvider that supplies the shimmer layout.
    private val viewState by lazy { ComponentViewStateHandler(this, this) }

    private val presenter: DigitalAdvantageContract.Presenter by lazy { DigitalAdvantagePresenter(this) }

    init {
        inflate(context, R.layout.layout_digital_advantage, this)
        // The shimmer stays until setData or onError calls endShimmer.
        viewState.startShimmer()
    }

    override fun getView(): DigitalAdvantageView = this

    override fun setComponentData(data: CommonComponentData<CommonData>?) {
        presenter.getAdvantageData(data)
    }

    // Rows are appended without removing earlier children, so each call adds to what
    // layoutContainer already holds.
    override fun setData(modelList: List<DigitalAdvantage>) {
        findViewById<ConstraintLayout>(R.id.container).visibility = VISIBLE
        viewState.endShimmer()
        // Each row is inflated with layoutContainer as parent only for its layout params, not
        // attached, and is added explicitly after its fields are filled.
        modelList.forEachIndexed { index, digitalAdvantage ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_digital_advantage, findViewById<LinearLayout>(R.id.layoutContainer), false)
            view.apply {
                findViewById<TypefacedTextView>(R.id.textItemTitle).text = digitalAdvantage.title
                findViewById<TypefacedTextView>(R.id.textItemDesc).text = digitalAdvantage.desc
                // The sub text line is shown only for a non-null, non-empty value and is set to
                // GONE otherwise so it takes no space.
                if (digitalAdvantage.subText != null && digitalAdvantage.subText != "") {
                    findViewById<TypefacedTextView>(R.id.textItemSubText).text = digitalAdvantage.subText
                    findViewById<TypefacedTextView>(R.id.textItemSubText).visibility = View.VISIBLE
                } else findViewById<TypefacedTextView>(R.id.textItemSubText).visibility = View.GONE
                GlideApp.with(findViewById<AppCompatImageView>(R.id.imageItemLogo).context)
                    .load(digitalAdvantage.icon)
                    .into(findViewById<AppCompatImageView>(R.id.imageItemLogo))
            }
            findViewById<LinearLayout>(R.id.layoutContainer).addView(view)
            // A divider follows every row except the last, so three items give two dividers; its
            // height and side margins come from dimension resources.
            if (index != modelList.size - 1) {
                val divider = LayoutInflater.from(context).inflate(R.layout.divider_no_margin, findViewById<LinearLayout>(R.id.layoutContainer), false)
                divider.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen._0_5dp)
                ).apply {
                    marginStart = resources.getDimensionPixelSize(R.dimen._16dp)
                    marginEnd = resources.getDimensionPixelSize(R.dimen._16dp)
                }
                findViewById<LinearLayout>(R.id.layoutContainer).addView(divider)
            }
            // Rows with a null or empty click path get no click listener.
            if (digitalAdvantage.clickPath != "" && digitalAdvantage.clickPath != null) {
                view.setOnClickListener {
                    // Always opens the Shukran Pay intro page, the click path is passed along as an extra
                    val intent = Intent(context, ShukranPayIntroActivity::class.java)
                    intent.putExtra("click_path", digitalAdvantage.clickPath)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun setScreenName(screenName: String?) {
        ShukranComponentDefaults.setScreenName(this, screenName)
    }

    override fun getScreenName(): String? = ShukranComponentDefaults.getScreenName(this)

    override fun setStateCallBack(stateCallBack: ShukranViewAdditionsContract.ComponentStateCallBack?) {
        ShukranComponentDefaults.setStateCallBack(this@DigitalAdvantageView, stateCallBack)
    }

    override fun onViewRendered(tag: View?, reason: Int) {
        StateLayoutHelper.notifyViewRendered(this@DigitalAdvantageView, tag, reason)
    }

    // The same shimmer layout is returned for every state value.
    override fun getViewStateLayout(state: Int): Int {
        return R.layout.shimmer_digital_advantage
    }

    override fun isActive(): Boolean = isAttachedToWindow

    // Any error, whatever its request id or state, ends the shimmer and removes the whole
    // component rather than showing a message.
    override fun onError(requestId: Int, errors: Errors?, state: Int) {
        viewState.endShimmer()
        removeSelf()
    }

    override fun removeSelf() {
        ShukranComponentDefaults.removeSelf(this)
    }
}
