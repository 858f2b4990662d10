/*
 * Fetches Shukran point values per brand by passing a token and post parameters to a Shukrans API
 * repository. Each request goes out with the caller's callback wrapped in a ResponseWrapper tagged
 * with this interactor's fixed request id 164. The interactor keeps no state beyond its
 * repository.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.HowManyShukranDetailsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ShukransApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class HowManyShukranDetailsInteractorImpl implements HowManyShukranDetailsInteractor{
    /**
     * Set once in the constructor and never null-checked; with a null repository,
     * getBrandsShukranValues throws NullPointerException.
     */
    private ShukransApiRepositoryContract repository;

    /**
     * Constructor of the class. Takes {@link ShukransApiRepositoryContract} to be used
     */
    public HowManyShukranDetailsInteractorImpl(ShukransApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getBrandsShukranValues(String token, PostParamsModel params, InteractorCallback<BaseResponseDataListModel<ShukranPoints>> callback) {
        // The id comes from getRequestId, so changing that method changes the tag on every
        // brand-values request.
        repository.shukranBrandValues(token, params, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 164;
    }
}
