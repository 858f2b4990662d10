/*
 * Runs a brand search by brand id against the concrete BrandsAPIRepository. The result, a
 * BaseResponseDataModel of SearchData, reaches the caller's callback through a ResponseWrapper
 * tagged with request id 143.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.BrandSearchInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchData;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;

public class BrandSearchInteractorImpl implements BrandSearchInteractor {

    private BrandsAPIRepository repository;

    public BrandSearchInteractorImpl(BrandsAPIRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getBrandSearch(int brandId, InteractorCallback<BaseResponseDataModel<SearchData>> callback) {
        // Only the brand id is sent: no language or payload goes with this request, unlike
        // getBrands and getBrandInfo elsewhere in this package.
        repository.getBrandSearch(brandId, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 143;
    }
}
