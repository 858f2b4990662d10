/*
 * Declares a city list lookup for a given country string, delivering a BaseResponseDataListModel
 * of CityModel entries to the callback supplied by the caller.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CityModel;

public interface CityInteractor extends BaseInteractorImpl {
    void getCityList(String country, InteractorCallback<BaseResponseDataListModel<CityModel>> baseResponseDataListModelInteractorCallback);
}
