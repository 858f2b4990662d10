/*
 * View holder for an offer card with one image and a title line. The presenter fills it through
 * the CBCC item contract, and the image goes through the base class's flag-driven URL building
 * with rounded corners.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselCBCCItemContract;
import com.galnoto.shukran.utils.Constants;

public class CarouselCBCCViewHolder extends CarouselViewHolder implements CarouselCBCCItemContract {

    protected AppCompatImageView offerImage ;
    protected TextView offerDescription ;

    public CarouselCBCCViewHolder(View itemView) {
        super(itemView);
        offerImage = itemView.findViewById(R.id.img_offer);
        offerDescription = itemView.findViewById(R.id.text_carousel_item_whats_new);
    }

    @Override
    public void setImage(String offerImgURL) {
        // The "?p=375x224&" quality suffix is only used when the Amplience flag is not "true";
        // otherwise the CBCC height and width constants size the image.
        setImage(offerImgURL, offerImage, true, "?p=375x224&", Constants.IMAGE_IDENTIFIERS.HIGHLIGHTS_CBCC_CAROUSEL_IDENTIFIER_AMPL_HEIGHT, Constants.IMAGE_IDENTIFIERS.HIGHLIGHTS_CBCC_CAROUSEL_IDENTIFIER_AMPL_WIDTH);
    }

    @Override
    public void setWhatsNewTitile(String whatsNewTitile) {
        offerDescription.setText(whatsNewTitile);
    }
}
