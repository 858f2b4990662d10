/*
 * Fetches a paginated list of brands for a language and a set of post parameters through the
 * brands repository contract. The caller's callback reaches the repository inside a
 * ResponseWrapper that also carries this class's request id, 107.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.AllBrandsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BrandsAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class AllBrandsInteractorImpl implements AllBrandsInteractor {
    private BrandsAPIRepositoryContract apiRepository;

    public AllBrandsInteractorImpl(BrandsAPIRepositoryContract apiRepository) {
        this.apiRepository = apiRepository;
    }

    @Override
    public void getBrands(String lang, PostParamsModel model, InteractorCallback<PaginatedResponseModel<CommonItem>> callback) {
        // lang and model pass through unchanged, and the id comes from getRequestId rather than a
        // literal, so the value lives in one place.
        apiRepository.getBrands(lang, model, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 107;
    }
}
