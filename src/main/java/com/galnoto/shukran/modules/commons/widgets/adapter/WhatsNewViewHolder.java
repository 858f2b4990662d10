/*
 * Binds a what's-new carousel card that holds only an image and a title. Both views are looked up
 * once in the constructor and filled through WhatsNewItemContract.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.widgets.contract.WhatsNewItemContract;
import com.galnoto.shukran.utils.Constants;

public class WhatsNewViewHolder extends CarouselViewHolder implements WhatsNewItemContract {

    /**
     * Protected so subclasses can bind further views alongside the same image and title.
     */
    protected AppCompatImageView offerImage;
    protected TextView offerDescription;

    public WhatsNewViewHolder(View itemView) {
        super(itemView);
        offerImage =  itemView.findViewById(R.id.image);
        offerDescription =  itemView.findViewById(R.id.title);
    }

    @Override
    public void setImage(String url) {
        // Uses the same fixed loader arguments as OffersViewHolder, so both card types request
        // images alike.
        setImage(url, offerImage, true,
                "?p=335x188&", Constants.IMAGE_IDENTIFIERS.PROGRAMS_IDENTIFIER_AMPL_HEIGHT,
                Constants.IMAGE_IDENTIFIERS.PROGRAMS_IDENTIFIER_AMPL_WIDTH);
    }

    @Override
    public void setWhatsNewTitile(String title) {
        offerDescription.setText(title);
    }
}
