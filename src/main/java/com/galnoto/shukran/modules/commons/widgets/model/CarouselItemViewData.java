/*
 * Plain holder that pairs an image URL with a details string for one carousel item.
 */
package com.galnoto.shukran.modules.commons.widgets.model;

public class CarouselItemViewData {
    public String imageUrl;
    public String details;
}
