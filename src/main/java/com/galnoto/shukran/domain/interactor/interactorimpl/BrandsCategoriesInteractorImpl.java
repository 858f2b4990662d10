/*
 * Requests brand categories from the brands repository with no input beyond the callback, which is
 * wrapped together with request id 109.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.BrandsCategoriesInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BrandsAPIRepositoryContract;

public class BrandsCategoriesInteractorImpl implements BrandsCategoriesInteractor {
    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * it.
     */
    BrandsAPIRepositoryContract repository;

    public BrandsCategoriesInteractorImpl(BrandsAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getBrandCategories(InteractorCallback callback) {
        // The raw callback makes the wrapper raw as well, so the result type is not checked at
        // compile time.
        repository.getBrandCategories(new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 109;
    }
}
