/*
 * Extends the carousel item contract with nullable progress and background image setters.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

interface ProgrammesCarouselItemContract : CarouselItemContract {
    fun setProgress(progress: Int?)
    fun setBackgroundImage(backgroundImage: String?)
}
