/*
 * Extends the carousel item contract with setters for an item's image URL and title.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface WhatsNewItemContract extends CarouselItemContract {
    void setImage(String imageUrl);
    void setWhatsNewTitile(String title);
}
