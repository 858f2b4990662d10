/*
 * Item binding for a carousel card that shows an image URL and a title.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface CarouselCBCCItemContract extends CarouselItemContract {
    void setImage(String url);
    void setWhatsNewTitile(String title);
}
