/*
 * Extends the carousel contract: the view gains hideMore and the presenter gains off.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface NearestStoreCarouselContract extends CarouselContract {

    interface View extends CarouselContract.View {
        void hideMore();
    }

    interface Presenter extends CarouselContract.Presenter {
        void off();
    }
}
