/*
 * Extends the balance calculator contract for spending: the presenter converts a double point
 * count to currency, and the view receives the SpendConversionData result.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.SpendConversionData;

public interface SpendShukranContract {

    interface View extends BaseCalculatorContract.View {
        void setConvertedCurrency(BaseResponseDataModel<SpendConversionData> spendConversionData);
        /**
         * Same signature as the base view's onError, so one implementation serves both.
         */
        @Override
        void onError(int errorCode, Errors errorMessage, int reqId);
    }

    interface Presenter extends BaseCalculatorContract.Presenter {
        void convertPointsToCurrency(double points);
    }
}
