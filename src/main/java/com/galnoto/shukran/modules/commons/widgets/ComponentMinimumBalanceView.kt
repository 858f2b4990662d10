/*
 * Displays a minimum-balance notice for partner points, with a go-back button that closes the
 * screen. The layout is inflated once in init for every constructor. setComponentData fills the
 * title, balance and description from the model and then wires the button. The button sends a
 * reload broadcast and then finishes the host activity when a container contract is present.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract
import com.galnoto.shukran.modules.commons.widgets.model.PartnerPointMinimumBalanceModel

class ComponentMinimumBalanceView : ConstraintLayout, ShukranComponentContract<CommonData>,
    BaseView {

    private var containerContract: ShukranContainerComponentContract? = null
    private var partnerPointMinimumBalanceModel: PartnerPointMinimumBalanceModel? = null

    constructor(
        context: Context?,
        ContainerContract: ShukranContainerComponentContract
    ) : super(context!!) {
        this.containerContract = ContainerContract
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * Runs before the two-argument constructor body, so the layout exists before containerContract
     * is assigned.
     */
    init {
        setView(context)
    }

    private fun setView(context: Context?) {
        inflate(context, R.layout.component_minimum_balance_layout, this)
    }

    override fun setComponentData(`object`: CommonComponentData<CommonData>?) {
        `object`?.data?.let {
            // Data must be a PartnerPointMinimumBalanceModel; any other CommonData throws
            // ClassCastException here.
            val minimumBalanceViewModel = it as PartnerPointMinimumBalanceModel
            partnerPointMinimumBalanceModel = minimumBalanceViewModel
            findViewById<TypefacedTextView>(R.id.txt_title).text = minimumBalanceViewModel.title
            // minimumBalance is shown through toString, with no number formatting.
            findViewById<TypefacedTextView>(R.id.txt_balance).text = minimumBalanceViewModel.minimumBalance.toString()
            findViewById<TypefacedTextView>(R.id.txt_description).text = minimumBalanceViewModel.description
        }
        // Wired even when data is null. The broadcast goes out before the activity finishes, and
        // with no container contract only the broadcast happens.
        findViewById<TypefacedButton>(R.id.buttonGoBack).setOnClickListener {
            context.sendBroadcast(Intent("filter_reload_promo_details"))
            containerContract?.getActivity()?.finish()
        }
    }

    override fun getView(): View {
        return this
    }

    override fun isActive(): Boolean {
        return isAttachedToWindow
    }
}
