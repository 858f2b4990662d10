/*
 * Requests a store list from the concrete BrandsAPIRepository for a given URL and search payload.
 * The caller's callback is wrapped in a ResponseWrapper tagged with request id 150 before the
 * repository call, so the repository gets the wrapper rather than the raw callback.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.AlgoliaStoreListInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchPayload;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonResults;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;

public class AlgoliaStoreListInteractorImpl implements AlgoliaStoreListInteractor {

    private BrandsAPIRepository repository;

    public AlgoliaStoreListInteractorImpl(BrandsAPIRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getStoreList(String URL, SearchPayload searchPayload, InteractorCallback<CommonResults<PaginatedResponseModel<CommonItem>>> callback) {

        // URL and searchPayload pass through unchanged, and the wrapper's generic type is inferred
        // from the callback's CommonResults of paginated CommonItem type.
        repository.getStoreList(URL, searchPayload, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 150;
    }
}
