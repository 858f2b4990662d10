/*
 * Binding for a promotion card with an image URL and a title.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface PromotionsItemContract extends CarouselItemContract {
    void setImage(String url);

    void setPromotionTitle(String couponDetails);
}
