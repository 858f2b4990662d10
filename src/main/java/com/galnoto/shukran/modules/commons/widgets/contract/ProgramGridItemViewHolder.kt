/*
 * Binds a program grid badge into a RecyclerView cell whose item view is an image. It picks one of
 * two URL builders based on a string resource, then loads the URL with Glide.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader
import com.galnoto.shukran.utils.Constants
import com.galnoto.shukran.utils.ImageUtils
import com.galnoto.shukran.utils.StringsRepository

class ProgramGridItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    ComponentProgramGridContract {
    override fun setBadge(badgeImageUrl: String) {
        val context = itemView.context
        // Only the exact string true selects the Amplience path; any other value, including an
        // empty one, takes the first branch.
        val imageUrl: String = if (StringsRepository.getString(
                R.string.showAmplienceImages, context
            ) != "true"
        ) {
            // Appends p=h36 and a trailing ampersand as a query string before ImageUtils builds
            // the final URL.
            ImageUtils.getImageUrl("$badgeImageUrl?p=h36&")
        } else {
            // Builds the URL with the programs grid height identifier and 0 as the third argument.
            ImageUtils.getAmplianceImgUrl(
                badgeImageUrl,
                Constants.IMAGE_IDENTIFIERS.PROGRAMS_GRID_IDENTIFIER_AMPL_HEIGHT,
                0
            )
        }
        // The item view is cast to ImageView, so a holder built on any other root view throws
        // ClassCastException here.
        GlideImageLoader.load(itemView as ImageView, imageUrl)
    }
}
