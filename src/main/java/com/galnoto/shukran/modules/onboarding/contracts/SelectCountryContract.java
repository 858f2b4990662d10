/*
 * Splits the country selection list: the presenter holds the countries and the selection, binds
 * each Row by position and maps positions to ids. The view redraws rows after a click, shows
 * errors or an empty-result message, and can start the tutorials. isFromOnBoarding lets the same
 * pair serve both onboarding and later use.
 */
package com.galnoto.shukran.modules.onboarding.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface SelectCountryContract {

    interface View extends BaseView {

        boolean isFromOnBoarding();

        Context getContext();

        void startTutorials();

        /**
         * Receives both the new and the previous selected positions, so both rows can be redrawn.
         */
        void refreshAdapterItems(int position, int previousSelectedPosition);

        String getAppLanguage();

        void onError(int requestCode, Errors error, int statusCode);

        void setCountryData(int selectedPosition);

        void onNothingToLoad(String message);
    }

    interface Row {

        void setCountryIcon(String url);

        void setCountryName(String name);

        /**
         * Takes an int visibility value rather than a boolean.
         */
        void setSetSelectedIconVisibility(int visibility);
    }

    interface Presenter extends ScopedPresenter {

        /**
         * Takes the name of the country chosen before, so the presenter can mark it as selected.
         */
        void setData(String existingSelectedCountryName);

        void bindView(Row rowView, int position);

        int getCountryID(int position);

        int getItemCount();

        boolean isDataLoaded();

        void itemClicked(int position);

        int getSelectedCountryId();

        String getSelectedCountryName();

        void updateCountryPreferences();

        boolean isAlreadySelectedCountry();

        void getSupportedRegions();
    }
}
