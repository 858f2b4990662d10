/*
 * Fetches details for one brand, identified by language, numeric id and slug, through the brands
 * repository contract. The caller's callback is wrapped with request id 108 before the call.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.BrandInfoInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BrandsAPIRepositoryContract;

public class BrandInfoInteractorImpl implements BrandInfoInteractor {

    private BrandsAPIRepositoryContract repository;

    public BrandInfoInteractorImpl(BrandsAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getBrandInfo(String lang, int id, String slug, InteractorCallback<CommonDetails> callback) {
        // All three identifiers reach getBrandInfo unchanged, and the callback uses raw
        // CommonDetails, so the wrapper's type argument is inferred from it.
        repository.getBrandInfo(lang, id, slug, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 108;
    }
}
