/*
 * A ConstraintLayout widget that shows the phone number linked to a loyalty conversion, with its
 * country flag and a link to change the number. setComponentData writes the title, formats the
 * country code together with the identifier, and starts an asynchronous Glide load that puts the
 * flag into the phone label's left drawable. Tapping the change link opens
 * LoyaltyMobileVerifyActivity for a result through the container's activity.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.loyality.LoyaltyConversionModel
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract
import com.galnoto.shukran.modules.promotions.activity.LoyaltyMobileVerifyActivity
import com.galnoto.shukran.utils.StringsRepository

@SuppressLint("ViewConstructor")
class ComponentLoyaltyMobileView : ConstraintLayout, BaseView, ShukranComponentContract<LoyaltyConversionModel>, View.OnClickListener {
    /**
     * Set only by the two-argument constructor; views built from XML leave it null.
     */
    private var containerContract: ShukranContainerComponentContract? = null

    constructor(context: Context, containerContract: ShukranContainerComponentContract) : super(context) {
        setView(context)
        this.containerContract = containerContract
    }

    private fun setView(context: Context) {
        View.inflate(context, R.layout.component_loyalty_mobile_view, this)
        // Only the change-phone label gets this view as its click listener.
        findViewById<TypefacedTextView>(R.id.textChangePhone).setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setView(context)
    }

    override fun getView(): View = this

    override fun setComponentData(commonComponentData: CommonComponentData<LoyaltyConversionModel>?) {
        commonComponentData?.data?.let {
            findViewById<TypefacedTextView>(R.id.textLabel).text = it.title
            // The phone reads as the country code followed by the identifier, through the
            // place_holders format. The flag arrives separately once Glide finishes loading.
            it.phoneCountry.let { phoneCountry ->
                setCountryFlag(phoneCountry.flag)
                findViewById<TypefacedTextView>(R.id.textPhone).text = StringsRepository.getString(R.string.place_holders, context, phoneCountry.code, it.identifier)
            }
        }
    }

    /**
     * Loads into a fixed 40 by 40 pixel CustomTarget instead of an ImageView, because the image
     * becomes a compound drawable of the phone text.
     */
    fun setCountryFlag(flagUrl: String) {
        GlideApp.with(this).load(flagUrl).into(object : CustomTarget<Drawable>(40, 40) {
            // Glide calls this when the request is cleared; swapping in the placeholder stops the
            // label from drawing a resource Glide may recycle.
            override fun onLoadCleared(placeholder: Drawable?) {
                findViewById<TypefacedTextView>(R.id.textPhone).setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Places the flag to the left of the phone text at the drawable's intrinsic size.
                findViewById<TypefacedTextView>(R.id.textPhone).setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
            }
        })
    }


    /**
     * Active only while attached to a window.
     */
    override fun isActive(): Boolean = isAttachedToWindow

    override fun onClick(view: View?) {
        if (view == findViewById<TypefacedTextView>(R.id.textChangePhone)) {
            val intent = Intent(containerContract?.getActivity(), LoyaltyMobileVerifyActivity::class.java)
            intent.putExtra("loyalty_on_change", true)
            // Request code 3 is passed back to the activity's onActivityResult for this launch,
            // and loyalty_on_change is sent as true to the verify screen.
            containerContract?.getActivity()?.startActivityForResult(intent, 3)
        }
    }
}
