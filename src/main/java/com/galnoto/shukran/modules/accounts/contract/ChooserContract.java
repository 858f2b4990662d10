/*
 * Declares a list picker over nationality, country or city models. The presenter loads a list with
 * getChooserList, reports the row count, binds each row through ChooserRowContract and handles
 * clicks by index. The view receives the typed list, a refresh signal and errors, and ends with
 * sendResult carrying an id and a name, or with sendCancelResult.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CityModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.NationalityModel;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

import java.util.List;

public interface ChooserContract {

    interface View extends BaseView {
        void sendResult(String id, String name);
        void sendCancelResult();
        void setNationalityData(List<NationalityModel> nationalityList);
        void setCountryData(List<CountryModel> countryList);
        void setCityData(List<CityModel> cityList);
        void onError(int errorCode, Errors errorMessage, int reqId);
        void notifyDataSet();
        /**
         * The view reports the app language as a String that the presenter side can query.
         */
        String getAppLanguage();

        /**
         * Receives the text to show when a load has nothing to list.
         */
        void onNothingToLoad(String noResultFound);
    }

    interface Presenter extends ScopedPresenter {

        void getChooserList(String arValue, String key, String enValue);

        void getResult();

        /**
         * Row binding and onItemClick both take an index counted against getChooserRowCount.
         */
        void onBindChooserRowView(ChooserRowContract chooserRowContract, int index);

        void onItemClick(int index);

        int getChooserRowCount();

        boolean isDataLoaded();
    }
}
