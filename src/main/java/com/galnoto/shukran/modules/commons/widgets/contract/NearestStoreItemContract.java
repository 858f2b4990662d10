/*
 * Binding for a nearby-store card: image, store name and distance, all as strings.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface NearestStoreItemContract extends CarouselItemContract {

    void setImage(String storeImage);

    void setStoreName(String storeName);

    void setDistance(String storeName);
}
