/*
 * Binds one offer card of a carousel. The constructor finds the image, description, validity,
 * member-tier text with its container, and the brand logo once, and the OfferItemContract setters
 * then write presenter values into them. Because holders are reused, each bind should set the tier
 * badge and the logo visibility explicitly, or the previous item's state stays.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.widgets.contract.OfferItemContract;
import com.galnoto.shukran.utils.Constants;

public class OffersViewHolder extends CarouselViewHolder implements OfferItemContract {

    private AppCompatImageView offerImage;
    private TextView offerDescription;
    private TextView memberTier;
    private final RelativeLayout mContainer;
    private TextView offerValidity;
    private final AppCompatImageView brandLogo;

    OffersViewHolder(View itemView) {
        super(itemView);
        offerImage = itemView.findViewById(R.id.image);
        offerDescription = itemView.findViewById(R.id.title);
        memberTier = itemView.findViewById(R.id.text_offer_item_member_tier);
        mContainer = itemView.findViewById(R.id.tv_member_container);
        offerValidity = itemView.findViewById(R.id.text_offer_item_offer_validity);
        brandLogo = itemView.findViewById(R.id.iv_brand_logo);
    }

    @Override
    public void setImage(String url) {
        // Hands off to the inherited loader with the same fixed query fragment and size
        // identifiers that WhatsNewViewHolder uses.
        setImage(url, offerImage, true,
                "?p=335x188&", Constants.IMAGE_IDENTIFIERS.PROGRAMS_IDENTIFIER_AMPL_HEIGHT,
                Constants.IMAGE_IDENTIFIERS.PROGRAMS_IDENTIFIER_AMPL_WIDTH);
    }

    @Override
    public void setOfferDescription(String offerDescription) {
        this.offerDescription.setText(offerDescription);
    }

    @Override
    public void setOfferValidity(String offerValidity) {
        this.offerValidity.setText(offerValidity);
    }

    @Override
    public void setMemberTier(String memberTier) {
        this.memberTier.setText(memberTier);
        // Shows the container so that a badge hidden by an earlier bind reappears.
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMemberTier() {
        mContainer.setVisibility(View.GONE);
    }

    @Override
    public void setBackground(int resId) {
        // resId must be a drawable resource, and it styles the badge container, not the text.
        mContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), resId));
    }

    @Override
    public void setTextColor(int color) {
        // color is a colour resource id resolved through ContextCompat, not an ARGB value.
        memberTier.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
    }

    @Override
    public void setBrandLogo(String resId) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the logo instead of
        // loading it.
        if (!TextUtils.isEmpty(resId)) {
            brandLogo.setVisibility(View.VISIBLE);
            setBrandImage(resId, brandLogo);
        } else {
            brandLogo.setVisibility(View.GONE);
        }
    }
}
