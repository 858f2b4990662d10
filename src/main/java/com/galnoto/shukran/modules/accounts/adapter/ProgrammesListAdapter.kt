/*
 * Lists programme badges in a RecyclerView while the presenter owns the data. The presenter
 * supplies the item count and fills each row by calling the holder's BadgesRowContract setters
 * from onBindBadgeRow. Each holder loads a badge background image with Glide and shows either a
 * progress bar with a lock icon or a check icon.
 */
package com.galnoto.shukran.modules.accounts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.accounts.contract.ShukranProgrammesContract
import com.galnoto.shukran.modules.commons.base.BaseAdapter
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader
import com.galnoto.shukran.modules.home.contracts.BadgesRowContract
import com.galnoto.shukran.utils.Constants
import com.galnoto.shukran.utils.ImageUtils
import com.galnoto.shukran.utils.StringsRepository

class ProgrammesListAdapter(private val mBadgesPresenter: ShukranProgrammesContract.Presenter) : BaseAdapter<ProgrammesListAdapter.BadgeViewHolder>() {
    override fun getItemCount(): Int {
        return mBadgesPresenter.badgesCount
    }

    override fun onBindViewHolder(badgesViewHolder: BadgeViewHolder, position: Int) {
        super.onBindViewHolder(badgesViewHolder, position)
        mBadgesPresenter.onBindBadgeRow(badgesViewHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BadgeViewHolder {
        return BadgeViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_shukran_badge, viewGroup, false))
    }

    class BadgeViewHolder(holderView: View) : RecyclerView.ViewHolder(holderView), BadgesRowContract {
        private lateinit var imageUrl: String
        override fun setBackgroundImage(url: String) {
            // When the showAmplienceImages string resource is anything but "true", a fixed size
            // query is appended, so "a.jpg" becomes "a.jpg?p=335x188&". Otherwise ImageUtils
            // builds the URL from the programs height and width identifiers.
            if (StringsRepository.getString(R.string.showAmplienceImages, itemView.context) != "true")
                imageUrl = url + "?p=335x188&"
            else
                imageUrl = ImageUtils.getAmplianceImgUrl(url,
                        Constants.IMAGE_IDENTIFIERS.PROGRAMS_IDENTIFIER_AMPL_HEIGHT, Constants.IMAGE_IDENTIFIERS.PROGRAMS_IDENTIFIER_AMPL_WIDTH)
            GlideImageLoader.roundRectImage(itemView.findViewById(R.id.ivBadgeBackground) as AppCompatImageView, R.drawable.ic_placeholder_carousel, imageUrl)
        }

        override fun setProgress(progress: Int) {
            // Values 0 to 99 show the lock icon and a visible bar at that value. 100 or any other
            // value outside the range shows the check icon and hides the bar.
            if (progress in 0..99) {
                itemView.findViewById<AppCompatImageView>(R.id.ivProgressStatus).setImageResource(R.drawable.locked)
                itemView.findViewById<ProgressBar>(R.id.badgeProgress).progress = progress
                itemView.findViewById<ProgressBar>(R.id.badgeProgress).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.ivProgressStatus).setImageResource(R.drawable.ic_check)
                itemView.findViewById<ProgressBar>(R.id.badgeProgress).visibility = View.GONE
            }
        }
    }
}
