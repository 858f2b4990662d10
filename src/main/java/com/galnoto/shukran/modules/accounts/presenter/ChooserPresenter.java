/*
 * Backs a single-choice list screen for nationality, country or city. getChooserList picks the
 * interactor from the chooser type. The shared ListCallback turns the response into two parallel
 * lists, names for display and ids for the result, and preselects the row whose id matches the one
 * passed in. The list adapter reads rows through getChooserRowCount and onBindChooserRowView, taps
 * move the selection through onItemClick, and getResult returns the selected name and id or a
 * cancel. All state lives in this presenter, so a later load replaces both the rows and the
 * selection.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CityInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.NationalityInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.SupportedRegionsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CityModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.NationalityModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.modules.accounts.contract.ChooserContract;
import com.galnoto.shukran.modules.accounts.contract.ChooserRowContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the nationality, country or city list of the chooser screen and keeps the single selected row.
 */
public class ChooserPresenter extends BasePresenter<ChooserContract.View> implements ChooserContract.Presenter {

    public static final String TYPE_NATIONALITY = "nationality";
    public static final String TYPE_COUNTRY = "country";
    public static final String TYPE_CITY = "city";

    /**
     * names and ids are parallel: index i of both describes the same row, and both are changed
     * together only through add or cleared together.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> ids = new ArrayList<>();
    /**
     * -1 means no row is selected; any value from 0 up to names.size() - 1 is a row index.
     */
    private int selectedIndex = -1;

    public ChooserPresenter(ChooserContract.View view) {
        super(view);
    }

    @Override
    public void getChooserList(String chooserType, String countryId, String chosenId) {
        // Any other type, null included, falls through to the country list, so only the
        // nationality and city strings pick the other two sources.
        if (TYPE_NATIONALITY.equals(chooserType)) {
            new NationalityInteractorImpl(new AccountsRepository()).getNationalityList(
                    new ListCallback<NationalityModel>(chosenId) {
                        @Override
                        void addRow(NationalityModel item) {
                            add(item.getNationality(), item.getNationalityId());
                        }

                        @Override
                        void show(List<NationalityModel> list) {
                            getView().setNationalityData(list);
                        }
                    });
        } else if (TYPE_CITY.equals(chooserType)) {
            // Only the city list uses countryId, passing it to the city request.
            new CityInteractorImpl(new AccountsRepository()).getCityList(countryId,
                    new ListCallback<CityModel>(chosenId) {
                        @Override
                        void addRow(CityModel item) {
                            add(item.getCity(), item.getCityId());
                        }

                        @Override
                        void show(List<CityModel> list) {
                            getView().setCityData(list);
                        }
                    });
        } else {
            new SupportedRegionsInteractorImpl(new OnBoardingAPIRepository()).getSupportedRegions(
                    new ListCallback<CountryModel>(chosenId) {
                        @Override
                        void addRow(CountryModel item) {
                            // The Arabic name is used only when the app language is ar and the
                            // item has one; otherwise the default country name is shown.
                            String name = "ar".equals(getView().getAppLanguage()) && item.getCountryAR() != null
                                    ? item.getCountryAR() : item.getCountry();
                            // The numeric country id becomes a string so it can be compared with
                            // chosenId in the same way as the other types' ids.
                            add(name, String.valueOf(item.getCountryId()));
                        }

                        @Override
                        void show(List<CountryModel> list) {
                            getView().setCountryData(list);
                        }
                    });
        }
    }

    private void add(String name, String id) {
        names.add(name);
        ids.add(id);
    }

    @Override
    public void getResult() {
        // Any index outside the loaded rows, the initial -1 included, leads to a cancel instead of
        // a read from the lists.
        if (selectedIndex >= 0 && selectedIndex < names.size()) {
            getView().sendResult(names.get(selectedIndex), ids.get(selectedIndex));
        } else {
            getView().sendCancelResult();
        }
    }

    @Override
    public void onBindChooserRowView(ChooserRowContract chooserRowContract, int index) {
        chooserRowContract.setName(names.get(index));
        // Only the row at selectedIndex is marked, so each bind also unmarks a row selected
        // before.
        chooserRowContract.setSelected(index == selectedIndex);
    }

    @Override
    public void onItemClick(int index) {
        selectedIndex = index;
        if (isViewActive()) {
            // The whole list is refreshed so the row of the old selection redraws unmarked.
            getView().notifyDataSet();
        }
    }

    @Override
    public int getChooserRowCount() {
        return names.size();
    }

    @Override
    public boolean isDataLoaded() {
        // A load that returned nothing leaves names empty, so this stays false and a caller may
        // load again.
        return !names.isEmpty();
    }

    /**
     * Fills the rows from a list response and marks the row of the id chosen before.
     */
    private abstract class ListCallback<T> implements InteractorCallback<BaseResponseDataListModel<T>> {
        /**
         * Id chosen earlier, or null when nothing was; each load gets its own callback and its own
         * value.
         */
        private final String chosenId;

        ListCallback(String chosenId) {
            this.chosenId = chosenId;
        }

        abstract void addRow(T item);

        abstract void show(List<T> list);

        @Override
        public void onSuccess(BaseResponseDataListModel<T> response, int requestId) {
            if (!isViewActive()) {
                return;
            }
            // Rows and selection are reset before filling, so a second load replaces the first
            // instead of appending to it, and an empty result leaves no rows from before.
            names.clear();
            ids.clear();
            selectedIndex = -1;
            List<T> list = response != null ? response.getData() : null;
            if (list == null || list.isEmpty()) {
                // A null response, null data or empty list ends here with an empty message and no
                // call to show.
                getView().onNothingToLoad("");
                return;
            }
            for (T item : list) {
                addRow(item);
                // The check reads the id that addRow just added, so each addRow must add exactly
                // one row. Example: chosenId "7" with ids built as 3, 7, 9 sets selectedIndex to
                // 1; with duplicate ids the last match wins.
                if (chosenId != null && chosenId.equals(ids.get(ids.size() - 1))) {
                    selectedIndex = ids.size() - 1;
                }
            }
            // show gets the raw response list after the rows are built, so the view's list and the
            // presenter's rows line up by index.
            show(list);
        }

        @Override
        public void onError(int requestId, Errors errors, int errorCode) {
            if (isViewActive()) {
                getView().onError(requestId, errors, errorCode);
            }
        }
    }
}
