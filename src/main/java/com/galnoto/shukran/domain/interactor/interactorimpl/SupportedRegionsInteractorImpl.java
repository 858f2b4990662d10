/*
 * Fetches the list of supported regions, as CountryModel entries, from the onboarding repository.
 * The callback is wrapped with request id 137.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.SupportedRegionsIntegrator;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;

public class SupportedRegionsInteractorImpl implements SupportedRegionsIntegrator {
    /**
     * Private, and assigned only in the constructor.
     */
    private OnBoardingAPIRepositoryContract repository;
    public SupportedRegionsInteractorImpl(OnBoardingAPIRepositoryContract repository){
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 137;
    }

    @Override
    public void getSupportedRegions( InteractorCallback<BaseResponseDataListModel<CountryModel>> callback) {
           // No locale or filter argument is sent; the repository receives only the wrapped
           // callback. The wrapper is raw, so the list's element type is not checked here.
           repository.getSupportedRegions(new ResponseWrapper(callback,getRequestId()));
    }
}
