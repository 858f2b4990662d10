/*
 * Loads one store's details from the brands repository by url, child brand id and language,
 * wrapping the callback with request id 108.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.StoreDetailInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BrandsAPIRepositoryContract;

public class StoreDetailInteractorImpl implements StoreDetailInteractor {

    private BrandsAPIRepositoryContract repository;

    public StoreDetailInteractorImpl(BrandsAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        return 108;
    }

    @Override
    public void getStoreDetail(String url, int childBrandID, String lang, InteractorCallback<CommonDetails> callback) {
        // All three inputs go through unchanged. childBrandID is an int, so it has no null case,
        // but zero or negative values reach the repository as given. The callback's CommonDetails
        // is raw.
        repository.getStoreDetails(url, childBrandID, lang, new ResponseWrapper(callback, getRequestId()));
    }
}
