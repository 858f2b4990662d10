/*
 * Setters that an offer row exposes for text, images, colours and the member tier; the tier can be
 * hidden instead of set.
 */
package com.galnoto.shukran.modules.offers.contracts;

public interface OffersRowContract {


    void setMemberTier(String memberTier);
    void setOfferDescription(String description);
    void setOfferValidity(String expiryDate);
    void setImage(String imageUrl);
    void hideMemberTier();
    void setBrandImage(String brandLogo);
    void setBackground(int bgColor);
    void setTextColor(int textColor);

}
