package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.OfferCategoriesInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OffersAPIRepositoryContract;

public class OfferCategoriesInteractorImpl implements OfferCategoriesInteractor {

    private OffersAPIRepositoryContract repository;

    /**
     * Constructor of the class. Takes {@link OffersAPIRepositoryContract} to be used
     */
    public OfferCategoriesInteractorImpl(OffersAPIRepositoryContract repository) {
        this.repository = repository;
    }

    /**
     * To pull offers category list
     *
     * @param callback a callback to be observed at completion
     */

    @Override
    public void getOfferCategories(InteractorCallback<BaseResponseDataListModel<Categoryitem>> callback) {

        //Requesting repository to hit the API
        repository.getCategories(new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 115;
    }
}
