/*
 * Declares the full-screen photo viewer's presenter, which keeps the list of attachment strings
 * the pages show. The view needs nothing beyond BaseView.
 */
package com.galnoto.shukran.modules.inbox.contracts;

import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

import java.util.ArrayList;

/**
 * Full screen, swipeable attachment photos.
 */
public interface PhotoFullPopupContract {

    interface View extends BaseView {
    }

    interface Presenter extends ScopedPresenter {
        ArrayList<String> fetchImageAttachments();

        void setInboxAttachments(ArrayList<String> imageAttachments);
    }
}
