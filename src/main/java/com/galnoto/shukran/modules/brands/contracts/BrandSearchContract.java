/*
 * Declares a brand search screen: the view shows or hides progress, dynamic progress and shimmer,
 * reports errors with request code and action, and refreshes or marks no more data, while the
 * presenter reacts to search text, loads brand stores and recent searches, and answers
 * per-position queries for rows.
 */
package com.galnoto.shukran.modules.brands.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface BrandSearchContract {

    interface View extends BaseView {

        Context getContext();

        void onError(int requestCode, Errors error, int action);

        void getAlgoliaParams();

        void refreshView();

        void setNoDataToLoad();

        void hideProgress();

        void showProgress();

        void hideDynamicProgress();

        void showDynamicProgress();

        void showShimmer();

    }

    interface Presenter extends ScopedPresenter {
        int getItemCount();

        void getBrandStore();

        void onSearchTextChanged(String text);

        /**
         * The row contract is used raw here, so each row picks its own bound data type.
         */
        void bindViews(BrandSearchRowContract brandSearchRowContract, int position);

        void getRecentSearches();

        int getItemViewType(int position);

        String getBrandQueryParam(int pos);

        String getTitle(int pos);

        String getId(int pos);


        String getClickPath(int pos);

        String saveUserSearch(int pos);

        int getType(int position);
        String getAlgoliaUrl();
    }
}
