/*
 * Fetches a brand list for a slug and a set of post parameters through the brands repository
 * contract. The raw-typed callback is wrapped together with request id 133.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.BrandsListInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BrandsAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class BrandsListInteractorImpl implements BrandsListInteractor {
    /**
     * Package-private, like the field in BrandsCategoriesInteractorImpl, so classes in this
     * package can reach it directly.
     */
    BrandsAPIRepositoryContract repository;

    public BrandsListInteractorImpl(BrandsAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getBrandList(String slug, PostParamsModel paramsModel, InteractorCallback callback) {
        // The raw InteractorCallback makes the ResponseWrapper raw-typed too, so result types are
        // not checked at compile time here.
        repository.getBrandList(slug, paramsModel, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 133;
    }
}
