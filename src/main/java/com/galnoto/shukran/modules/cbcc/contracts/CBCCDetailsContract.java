/*
 * A view and presenter contract for a details screen. The presenter fetches details for a click
 * path, reports whether data has loaded, supplies a share URL and calculates points for an amount.
 * The view receives the loaded data, app bar data, the points result and errors.
 */
package com.galnoto.shukran.modules.cbcc.contracts;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.BaseView;

public interface CBCCDetailsContract {
    interface View extends BaseView {
        void onDataSet();

        void onError(int requestCode, Errors errors, int type);

        ViewGroup getContainer();

        void setAppBarData(CommonData data);

        void CBCCCalcData(CBCCCalculationPoints data);
    }

    interface Presenter {


        void getDetails(String clickPath);

        boolean isDataLoaded();

        String getShareURL();

        void getCalculationForshukran(String amount) ;
    }

}
