/*
 * Binding for an offer card. OffersViewHolder treats the background and the text colour as
 * resource ids, and it hides the logo when the URL is empty.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface OfferItemContract extends CarouselItemContract {
    void setImage(String url);

    void setOfferDescription(String offerDescription);

    void setOfferValidity(String offerValidity);

    void setMemberTier(String memberTier);

    void hideMemberTier();

    void setBackground(int resource);

    void setTextColor(int color);

    void setBrandLogo(String brandLogoUrl);
}
