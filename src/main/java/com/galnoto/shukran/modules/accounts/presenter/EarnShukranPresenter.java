/*
 * Drives the brand picker and earnings calculator for an accounts screen. Brands are fetched once
 * through an interactor and cached in a full list. That cache is copied into a filtered list,
 * which row binding, item count and selection all index into. Typing a query rebuilds only the
 * filtered list from the cache. Selecting a row stores that brand's id, which getShukranEarnings
 * needs before it sends any request. Each network callback checks that the view is still active
 * before reporting success or error.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CalculatorCoBrandedShukranInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.CalculatorGetBrandsInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.CalculatorGetEarnedShukransImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CalculatorBrandData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CoBrandedConversionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.EarnConversionData;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CalculatorApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CalculatorAPIRepository;
import com.galnoto.shukran.modules.accounts.contract.EarnShukranContract;
import com.galnoto.shukran.modules.brands.contracts.BrandsContentRowContract;
import com.galnoto.shukran.modules.brands.contracts.BrandsRowContract;
import com.galnoto.shukran.modules.brands.model.CalculatorBrandItemViewData;
import com.galnoto.shukran.utils.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

public class EarnShukranPresenter extends BaseCalculatorPresenter<EarnShukranContract.View> implements EarnShukranContract.Presenter {

    /**
     * A value of -1 means no brand has been picked yet. getShukranEarnings does nothing until
     * getSelectedBrand replaces it.
     */
    private long brandId = -1;
    /**
     * Cache of every fetched brand. filterBrands only reads it, and getBrands skips the network
     * while it is non-empty.
     */
    private ArrayList<CalculatorBrandItemViewData> allBrandsList;
    /**
     * The list being displayed. Positions passed to bindView and getSelectedBrand index this list,
     * so they must match the state that getItemCount last reported.
     */
    private ArrayList<CalculatorBrandItemViewData> filteredBrandList;
    private CalculatorApiRepositoryContract apiContract = new CalculatorAPIRepository();

    public EarnShukranPresenter(EarnShukranContract.View view) {
        super(view);
    }

    @Override
    public void bindView(BrandsRowContract rowView, int position) {
        // The cast assumes each row view passed in also implements the content-row contract; any
        // other row view throws ClassCastException here.
        BrandsContentRowContract imgv = (BrandsContentRowContract) rowView;
        String items = filteredBrandList.get(position).brandLogo;
        imgv.setImage(items);
    }

    /**
     * Appends one view item per entry in the response to the given list, so the caller should pass
     * a fresh list. A null response or null data list leaves the list unchanged.
     */
    private void prepareBrandsList(ArrayList<CalculatorBrandItemViewData> uniqueCities, BaseResponseDataListModel<CalculatorBrandData> baseResBody) {
        if (baseResBody != null) {
            List<CalculatorBrandData> calBrandList = baseResBody.getData();
            if (calBrandList != null) {
                for (CalculatorBrandData brandData : calBrandList) {
                    String title = brandData.title;
                    String logo = brandData.logo;
                    long countryId = brandData.id;
                    uniqueCities.add(new CalculatorBrandItemViewData(title, logo, countryId));
                }
            }
        }
    }

    @Override
    public void getBrands() {
        // With a non-empty cache no request is made. The filtered list is reset to a full copy,
        // which drops any earlier filter.
        if (CollectionsUtil.isNotEmpty(allBrandsList)) {
            filteredBrandList = new ArrayList<>(allBrandsList);
            getView().onBrandsListAvailable();
        } else {
            CalculatorGetBrandsInteractorImpl calBrandInteractor = new CalculatorGetBrandsInteractorImpl(apiContract);
            calBrandInteractor.getBrands(new InteractorCallback<BaseResponseDataListModel<CalculatorBrandData>>() {
                @Override
                public void onError(int requestCode, Errors errors, int errorCode) {
                    if (isViewActive()) {
                        getView().onError(requestCode, errors, errorCode);
                    }
                }

                @Override
                public void onSuccess(BaseResponseDataListModel<CalculatorBrandData> response, int requestCode) {
                    if (isViewActive()) {
                        // A new list is built rather than the old one being cleared. An empty
                        // response leaves the cache empty, so the next getBrands call requests
                        // again.
                        allBrandsList = new ArrayList<>();
                        prepareBrandsList(allBrandsList, response);
                        filteredBrandList = new ArrayList<>(allBrandsList);
                        getView().onBrandsListAvailable();
                    }
                }
            });
        }
    }

    /**
     * Returns true when searchStr occurs anywhere in str, ignoring case. A null on either side
     * gives false, and an empty search gives true. Start positions are scanned from the last one
     * that fits down to 0. If searchStr is longer than str, the start index is negative and the
     * loop never runs. Example: str "Max", search "AX": i starts at 1, 'a' equals firstLower, and
     * regionMatches confirms the match.
     */
    private boolean containsIgnoreCase(String str, String searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }

        final int length = searchStr.length();
        if (length == 0) {
            return true;
        }

        // Cheap first-character check before the full case-insensitive region comparison
        char firstLower = Character.toLowerCase(searchStr.charAt(0));
        char firstUpper = Character.toUpperCase(searchStr.charAt(0));
        for (int i = str.length() - length; i >= 0; i--) {
            char current = str.charAt(i);
            if ((current == firstLower || current == firstUpper) && str.regionMatches(true, i, searchStr, 0, length)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void filterBrands(String enteredQuery) {
        // A null or empty query restores the full list, or an empty one before brands have loaded,
        // and still notifies the view.
        if (TextUtils.isEmpty(enteredQuery)) {
            if (CollectionsUtil.isNotEmpty(allBrandsList)) {
                filteredBrandList = new ArrayList<>(allBrandsList);
            } else {
                filteredBrandList = new ArrayList<>();
            }
            getView().onBrandsListAvailable();
            return;
        }
        // Brands are kept by title substring, in cache order. For titles "Alpha" and "Beta", the
        // query "PH" keeps only "Alpha".
        ArrayList<CalculatorBrandItemViewData> brandsListClone = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(allBrandsList)) {
            for (CalculatorBrandItemViewData brand : allBrandsList) {
                if (containsIgnoreCase(brand.title, enteredQuery)) {
                    brandsListClone.add(brand);
                }
            }
        }
        filteredBrandList = brandsListClone;
        getView().onBrandsListAvailable();
    }

    @Override
    public String getSelectedBrand(int position) {
        // The position must refer to the current filtered list. A position from before a refilter
        // could select a different brand or throw IndexOutOfBoundsException.
        CalculatorBrandItemViewData clickedBrand = filteredBrandList.get(position);
        brandId = clickedBrand.brandId;
        return clickedBrand.title;
    }

    @Override
    public void getShukranEarnings(double amount, String selectedCurrencyCode) {
        // Without a prior selection the call returns silently, and the view gets no callback.
        if (brandId != -1) {
            new CalculatorGetEarnedShukransImpl(apiContract).getEarnedShukrans(brandId, amount, selectedCurrencyCode, new InteractorCallback<BaseResponseDataListModel<EarnConversionData>>() {
                @Override
                public void onError(int requestCode, Errors errors, int errorCode) {
                    if (isViewActive()) {
                        getView().onError(requestCode, errors, errorCode);
                    }
                }

                @Override
                public void onSuccess(BaseResponseDataListModel<EarnConversionData> result, int requestCode) {
                    if (isViewActive()) {
                        getView().setShukranEarnings(result);
                    }
                }
            });
        }
    }

    @Override
    public void getCoBrandedShukranEarnings() {
        // Uses no presenter state, so it can be called before brands load or a brand is picked.
        new CalculatorCoBrandedShukranInteractorImpl(apiContract).getCoBrandedShukranConversionEarning(new InteractorCallback<BaseResponseDataModel<CoBrandedConversionResponse>>() {
            @Override
            public void onError(int requestCode, Errors errors, int errorCode) {
                if (isViewActive()) {
                    getView().onError(requestCode, errors, errorCode);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<CoBrandedConversionResponse> result, int requestCode) {
                if (isViewActive()) {
                    getView().setCoBrandedCardShukranEarnings(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 before the first load, when the filtered list is still null.
        return filteredBrandList == null ? 0 : filteredBrandList.size();
    }
}
