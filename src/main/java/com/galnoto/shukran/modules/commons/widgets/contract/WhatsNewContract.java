/*
 * Reuses the carousel view and presenter contracts for the what's-new carousel, and adds a
 * presenter method that maps a user path to an Intent.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import android.content.Intent;

public interface WhatsNewContract {

    public interface View extends CarouselContract.View{
    }
    public interface Presenter extends CarouselContract.Presenter{
        Intent getIntent(String userPath);
    }
}
