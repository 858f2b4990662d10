/*
 * Extends the carousel item contract with a nullable image URL setter.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

interface HighlightsItemContract : CarouselItemContract {
    fun setImage(imageUrl: String?)
}
