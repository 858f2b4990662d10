/*
 * Pairs a presenter that loads categories and serves them as tabs, by position and by count, with
 * a view. The view builds tabs from that data, reports right-to-left layout, and shows snackbars
 * and request errors.
 */
package com.galnoto.shukran.modules.offers.contracts;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface OffersHomeContract {

    interface Presenter extends ScopedPresenter {
        boolean isDataLoaded();
        Categoryitem getTabItem(int position);
        int getTabCount();
        void getCategories();
        /**
         * The boolean flag picks between two ways of mapping the given tab position.
         */
        int getTabPosition(int tabPosition, boolean getChromePosition);
    }

    interface View extends ViewStateContract {
        void setCategoriesData(int tabPosition);
        void showSnackbar(String message, boolean isError);
        boolean isRtl();
        void onError(int requestIdentifier,
                     Errors error, int errorType);
    }

}
