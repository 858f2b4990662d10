/*
 * Carousel holder for programme badges. It loads a rounded background image and shows either a
 * progress bar with a lock icon or a check icon. The image URL comes from one of two ImageUtils
 * paths, chosen by the showAmplienceImages string that StringsRepository returns.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader
import com.galnoto.shukran.modules.commons.widgets.contract.ProgrammesCarouselItemContract
import com.galnoto.shukran.utils.Constants
import com.galnoto.shukran.utils.ImageUtils
import com.galnoto.shukran.utils.StringsRepository

class ProgrammesCarouselViewHolder(itemView: View) : CarouselViewHolder(itemView), ProgrammesCarouselItemContract {

    val view: View = itemView

    override fun setBackgroundImage(url: String?) {
        var imageUrl = ""
        // Any value other than exactly "true" picks the sized-query path. There a url of "x"
        // becomes "x?p=160x80&" before ImageUtils.getImageUrl, and a null url is written into the
        // template as the text "null".
        if (StringsRepository.getString(R.string.showAmplienceImages, view.context) != "true") {
            val badgeImageUrl = "$url?p=160x80&"
            imageUrl = ImageUtils.getImageUrl(badgeImageUrl)
        } else {
            imageUrl = ImageUtils.getAmplianceImgUrl(
                url,
                Constants.IMAGE_IDENTIFIERS.PROGRAMS_CAROUSEL_IDENTIFIER_AMPL_HEIGHT,
                Constants.IMAGE_IDENTIFIERS.PROGRAMS_CAROUSEL_IDENTIFIER_AMPL_WIDTH
            )
        }

        // Whichever URL was built is loaded into the badge background with ic_placeholder_carousel
        // as the placeholder.
        GlideImageLoader.roundRectImage(
            view.findViewById<AppCompatImageView>(R.id.imgBadgeBackground),
            R.drawable.ic_placeholder_carousel, imageUrl
        )
    }

    override fun setProgress(progress: Int?) {
        // A null progress changes nothing and leaves the icon and bar from any earlier bind.
        if (progress != null) {
            // 0 to 99 counts as in progress, which gives the lock icon and a visible bar set to
            // that value. 100 or more, and any negative value, take the else branch with the check
            // icon and a hidden bar.
            when (progress) {
                in 0..99 -> {
                    view.findViewById<AppCompatImageView>(R.id.ivProgressStatus).setImageResource(R.drawable.locked)
                    view.findViewById<ProgressBar>(R.id.pvBadgeProgress).progress = progress
                    view.findViewById<ProgressBar>(R.id.pvBadgeProgress).visibility = View.VISIBLE
                }
                else -> {
                    view.findViewById<AppCompatImageView>(R.id.ivProgressStatus).setImageResource(R.drawable.ic_check)
                    view.findViewById<ProgressBar>(R.id.pvBadgeProgress).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing, so the badge keeps its layout size.
     */
    override fun setSize(view: View?) {
    }

}
