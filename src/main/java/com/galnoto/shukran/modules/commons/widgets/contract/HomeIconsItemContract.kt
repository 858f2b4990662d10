/*
 * Extends the carousel item contract with a text label and a drawable icon.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import android.graphics.drawable.Drawable

interface HomeIconsItemContract : CarouselItemContract{
    fun setText(string: String)
    fun setIcon(drawable: Drawable)
}
