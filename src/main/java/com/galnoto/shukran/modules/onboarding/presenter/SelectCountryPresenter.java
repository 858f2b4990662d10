/*
 * Drives the country picker list. getSupportedRegions loads the countries and selects the first
 * one whose name matches the value given to setData. That name is compared in Arabic or English
 * depending on the app language. A match immediately writes that country's settings into
 * ConfigurationManager. Row binding, counts and clicks all read the shared countryDetails list,
 * and each model's itemSelected flag marks the selection. mSelectedCountryModel holds the chosen
 * model for the getters and the preference update, so setData should come before loading, and the
 * getters need a selection first.
 */
package com.galnoto.shukran.modules.onboarding.presenter;

import android.util.Log;
import android.view.View;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.SupportedRegionsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.onboarding.contracts.SelectCountryContract;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.push.PushIOUtils;

import java.util.List;

public class SelectCountryPresenter extends BasePresenter<SelectCountryContract.View> implements SelectCountryContract.Presenter {

    private static final String TAG = "SelectCountryPresenter";
    /**
     * This is null until the regions load, and it is replaced wholesale on each successful load.
     */
    private List<CountryModel> countryDetails;
    /**
     * This is compared case-insensitively with either the Arabic or the English country name.
     */
    private String existingSelectedCountryName;
    /**
     * This stays null until a loaded name matches or a row is clicked. The getters and
     * updateCountryPreferences dereference it without a check.
     */
    private CountryModel mSelectedCountryModel;

    public SelectCountryPresenter(SelectCountryContract.View view) {
        super(view);
    }

    @Override
    public void onErrorHandler(int requestCode, Errors error, int statusCode) {

    }

    @Override
    public void setData(String existingSelectedCountryName) {
        this.existingSelectedCountryName = existingSelectedCountryName;
    }

    @Override
    public void bindView(SelectCountryContract.Row rowView, int position) {
        // This assumes the list has loaded and the position is within it.
        CountryModel countryModel = countryDetails.get(position);
        rowView.setCountryIcon(countryModel.getCountryFlag());
        // This uses ConfigurationManager's language, while isAlreadySelectedCountry and the load
        // loop ask the view for it.
        if (ConfigurationManager.getInstance().getAppLanguage().equals("ar")) {
            rowView.setCountryName(countryModel.getCountryAR());
        } else {
            rowView.setCountryName(countryModel.getCountry());
        }
        if (countryModel.getItemSelected()) {
            rowView.setSetSelectedIconVisibility(View.VISIBLE);
        } else {
            rowView.setSetSelectedIconVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getCountryID(int position) {
        return countryDetails.get(position).getCountryId();
    }

    @Override
    public int getItemCount() {
        // This reports zero rows before the data arrives, so an adapter can bind safely.
        return countryDetails == null ? 0 : countryDetails.size();
    }

    @Override
    public boolean isDataLoaded() {
        return countryDetails != null && countryDetails.size() > 0;
    }

    @Override
    public void itemClicked(int position) {

        if (countryDetails != null && countryDetails.size() > 0) {
            // For example, if row 2 was selected and row 5 is clicked, row 2 is cleared, row 5 is
            // set, and refreshAdapterItems(5, 2) redraws both. When nothing was selected the index
            // is -1, and no row is cleared.
            int previousSelectedItemPos = getSelectedItemPosition();

            if (previousSelectedItemPos != -1) {
                countryDetails.get(previousSelectedItemPos).setItemSelected(false);
            }

            CountryModel countryModel = countryDetails.get(position);
            countryModel.setItemSelected(true);
            mSelectedCountryModel = countryModel;

            // During onboarding a click commits the choice at once and moves on to the tutorials.
            // Elsewhere it only updates the two affected rows.
            if (getView().isFromOnBoarding()) {
                updateCountryPreferences();
                AnalyticsUtil.INSTANCE.setUserProperty(getView().getContext());
                getView().startTutorials();
            } else {
                getView().refreshAdapterItems(position, previousSelectedItemPos);
            }
        }
    }

    @Override
    public int getSelectedCountryId() {
        return mSelectedCountryModel.getCountryId();
    }

    @Override
    public String getSelectedCountryName() {
        return mSelectedCountryModel.getCountry();
    }

    @Override
    public void updateCountryPreferences() {
        // Only the push preference is guarded by isViewActive. The ConfigurationManager writes
        // below run even without an active view.
        if (isViewActive())
            PushIOUtils.getInstance().setCountryPreference(getView().getContext(), mSelectedCountryModel.getCountry());
        // The currency label is stored in both its English and Arabic forms.
        ConfigurationManager.getInstance().setCountryLanguage(mSelectedCountryModel.getCurrencyLabel().getEn(), mSelectedCountryModel.getCurrencyLabel().getAr());
        ConfigurationManager.getInstance().setCountryId(mSelectedCountryModel.getCountryId(), mSelectedCountryModel.getCountry(), mSelectedCountryModel.getCountryAR());
        ConfigurationManager.getInstance().setCountryFlag(mSelectedCountryModel.getCountryFlag());
        ConfigurationManager.getInstance().setDialCode(mSelectedCountryModel.getCountryDialCode());
        ConfigurationManager.getInstance().setMobileLength(mSelectedCountryModel.getMobileNoLength());
        ConfigurationManager.getInstance().setMobileHint(mSelectedCountryModel.getMobileHint());
        ConfigurationManager.getInstance().setCountryISO(mSelectedCountryModel.getIsoCode());
        ConfigurationManager.getInstance().setIsOurBrandsEnabled(mSelectedCountryModel.getHasOurBrand());
    }

    @Override
    public boolean isAlreadySelectedCountry() {
        // Selecting the same country again can be detected by comparing the chosen model's name
        // with the name passed to setData.
        if (getView().getAppLanguage().equals("ar"))
            return mSelectedCountryModel.getCountryAR().equalsIgnoreCase(existingSelectedCountryName);
        else
            return mSelectedCountryModel.getCountry().equalsIgnoreCase(existingSelectedCountryName);
    }

    @Override
    public void getSupportedRegions() {
        SupportedRegionsInteractorImpl supportedRegionsInteractor = new SupportedRegionsInteractorImpl(new OnBoardingAPIRepository());
        supportedRegionsInteractor.getSupportedRegions(new InteractorCallback<BaseResponseDataListModel<CountryModel>>() {
            @Override
            public void onError(int requestCode, Errors error, int statusCode) {
                if (isViewActive()) {
                    getView().onError(requestCode, error, statusCode);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataListModel<CountryModel> object, int requestCode) {

                if (isViewActive()) {
                    if (object != null) {
                        countryDetails = object.getData();
                        // If no name matches, row 0 is passed to setCountryData, and any earlier
                        // selection model is left unchanged.
                        int selectedItemPostion = 0;
                        String appLanguage = getView().getAppLanguage();
                        for (int i = 0; i < countryDetails.size(); i++) {
                            CountryModel countryModel1 = countryDetails.get(i);
                            String selectedCountry;
                            if (appLanguage.equals("ar"))
                                selectedCountry = countryModel1.getCountryAR();
                            else
                                selectedCountry = countryModel1.getCountry();

                            // The loop stops at the first match, so only that country is flagged
                            // and its preferences are saved as the list loads.
                            if (selectedCountry.equalsIgnoreCase(existingSelectedCountryName)) {
                                countryModel1.setItemSelected(true);
                                mSelectedCountryModel = countryModel1;
                                updateCountryPreferences();
                                selectedItemPostion = i;
                                break;
                            }
                        }

                        getView().setCountryData(selectedItemPostion);

                    } else {
                        // A null response is logged, and the view is told there is nothing to
                        // show.
                        Log.e(TAG, "Data in getSupportedRegions is null");
                        getView().onNothingToLoad("");
                    }
                }
            }
        });
    }

    private int getSelectedItemPosition() {

        // This returns the first flagged index, or -1 when none is flagged.
        for (int i = 0; i < countryDetails.size(); i++) {
            if (countryDetails.get(i).getItemSelected()) {
                return i;
            }
        }

        return -1;
    }

}
