/*
 * Renders a programme-benefits card. The constructors inflate its layout, and setComponentData
 * fills the title and description from the supplied model and stores that model. onClick later
 * reads the stored model to open ShukranProgrammeDetailsActivity, passing the model's click path
 * as the "click_path" extra. The contract's screen-name, error, removal and state-callback members
 * all pass straight to ShukranComponentDefaults with this view. The click action only becomes live
 * after setComponentData has received data with a non-empty clickPath.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.accounts.activity.ShukranProgrammeDetailsActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgrammeBenefitsInlineModel
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults

class ComponentProgrammeBenefitsInline : ConstraintLayout,
    ShukranComponentContract<ProgrammeBenefitsInlineModel>, View.OnClickListener {
    /**
     * Holds the latest non-null data from setComponentData; onClick reads it at click time, so a
     * click uses whatever was set last.
     */
    private var benefitsModel: CommonComponentData<ProgrammeBenefitsInlineModel>? = null

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView(context)
    }

    override fun getScreenName(): String = ShukranComponentDefaults.getScreenName(this)

    override fun getView(): View = this

    /**
     * Only tv_see_benefits_action is handled; any other id, or a null view, does nothing, and no
     * activity starts if the stored model or its data is null.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_see_benefits_action -> {
                benefitsModel?.data?.apply {
                    Intent(context, ShukranProgrammeDetailsActivity::class.java).apply {
                        putExtra("click_path", clickPath)
                        context.startActivity(this)
                    }
                }
            }


        }
    }

    override fun onError(resID: Int, errors: Errors?, requestId: Int) {
        ShukranComponentDefaults.onError(this, resID, errors, requestId)
    }

    override fun removeSelf() {
        ShukranComponentDefaults.removeSelf(this)
    }

    override fun setComponentData(componentData: CommonComponentData<ProgrammeBenefitsInlineModel>?) {
        // A null argument is ignored and leaves the earlier model and texts in place.
        componentData?.let { model ->
            benefitsModel = model
            model.data?.apply {
                findViewById<TypefacedTextView>(R.id.tvBadgeBenefitInline).text = (title)
                findViewById<TypefacedTextView>(R.id.tvBadgeBenefitDesc).text = (description)
                // TextUtils.isEmpty treats null and "" alike, so neither one wires the action.
                if (!TextUtils.isEmpty(clickPath)) {
                    findViewById<TypefacedTextView>(R.id.tv_see_benefits_action).setOnClickListener(this@ComponentProgrammeBenefitsInline)
                }
            }
        }
    }


    fun setupView(context: Context) {
        View.inflate(context, R.layout.component_badge_benefit, this)
        // These LinearLayout params with a 10dp top margin are set before the view is attached, so
        // a LinearLayout parent that keeps them spaces this card from the view above.
        val params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = resources.getDimensionPixelSize(R.dimen._10dp)
        layoutParams = params
    }

    override fun setScreenName(screenName: String?) = ShukranComponentDefaults.setScreenName(this, screenName)

    override fun setStateCallBack(callBack: ShukranViewAdditionsContract.ComponentStateCallBack?) =
        ShukranComponentDefaults.setStateCallBack(this, callBack)

}
