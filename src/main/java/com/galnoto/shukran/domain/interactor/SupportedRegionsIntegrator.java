/*
 * Contract for fetching the supported regions as a list response of CountryModel entries; it takes
 * no input other than the callback that receives the result or an error.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;

public interface SupportedRegionsIntegrator extends BaseInteractorImpl {
    void getSupportedRegions (final InteractorCallback<BaseResponseDataListModel<CountryModel>> interactorCallback);
}
