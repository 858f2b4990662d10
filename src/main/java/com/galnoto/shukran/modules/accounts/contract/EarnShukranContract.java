/*
 * Extends the balance calculator contract with earning estimates. The presenter requests earnings
 * for an amount and a brand code, or co-branded earnings, loads and filters a brand list, and also
 * serves as a BrandsFragmentContract.Adapter. The view receives earning lists, co-branded results
 * and a brands-ready signal, with separate errors for earnings and for brands.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CoBrandedConversionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.EarnConversionData;
import com.galnoto.shukran.modules.brands.contracts.BrandsFragmentContract;

public interface EarnShukranContract {

    interface View extends BaseCalculatorContract.View {
        void setShukranEarnings(BaseResponseDataListModel<EarnConversionData> earnConversionsList);
        /**
         * Same signature as the base view's onError, so a single method implements both.
         */
        @Override
        void onError(int errorCode, Errors errorMessage, int reqId);
        void onShukranEarningsError(Errors errorMessage);
        void onGetBrandsError(Errors errorMessage);
        void setCoBrandedCardShukranEarnings(BaseResponseDataModel<CoBrandedConversionResponse> coBrandedEarnings);
        void onBrandsListAvailable();
    }

    interface Presenter extends BaseCalculatorContract.Presenter, BrandsFragmentContract.Adapter {

        /**
         * The amount is a double, so fractional values reach the presenter as entered.
         */
        void getShukranEarnings(double enteredAmount, String brandCode);
        void getCoBrandedShukranEarnings();
        void getBrands();
        void filterBrands(String searchTerm);
        /**
         * Returns the brand at a list position as a String.
         */
        String getSelectedBrand(int position);
    }
}
