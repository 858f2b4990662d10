/*
 * Adds an icon drawable and a label that may be null to what a carousel item can be given.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.graphics.drawable.Drawable
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract

interface GuestTierBenefitItemContract : CarouselItemContract {
    fun setIcon(iconDrawable: Drawable)
    fun setText(label: String?)
}
