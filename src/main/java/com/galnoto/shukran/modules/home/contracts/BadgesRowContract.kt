/*
 * Lets a badges row receive an integer progress and a background image URL.
 */
package com.galnoto.shukran.modules.home.contracts

interface BadgesRowContract {

    fun setProgress(progress: Int)

    fun setBackgroundImage(imageUrl: String)
}
