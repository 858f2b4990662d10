/*
 * Declares a conversion lookup that takes a long points count, a double csv and a brand id. It
 * returns a list of EarnConversionData wrapped in BaseResponseDataListModel through the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.EarnConversionData;

public interface CalculatorGetEarnShukransInteractor extends BaseInteractorImpl {
    void getEarnedShukrans(long points, double csv, String brandId, InteractorCallback<BaseResponseDataListModel<EarnConversionData>> callback);
}
