/*
 * Extends the carousel item contract with setters for a badge's title, nullable progress,
 * background image and logo.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

interface BadgesCarouselItemContract : CarouselItemContract {
    fun setTitleText(titleText: String)

    fun setProgress(progress: Int?)

    fun setBackgroundImage(backgroundImage: String)

    fun setLogo(logo: String)
}
