/*
 * Loads promotion details from the promotions API repository using an inbox message id and an int
 * id. The details come back as CommonDetails of CommonData through the callback, wrapped in a
 * ResponseWrapper with request id 189.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.PromotionsDetailInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.PromotionsAPIRepositoryContract;

public class PromotionsDetailInteractorImpl implements PromotionsDetailInteractor {

    /**
     * Set only by the constructor, with no null check.
     */
    private PromotionsAPIRepositoryContract repository;

    public PromotionsDetailInteractorImpl(PromotionsAPIRepositoryContract repository) {
        this.repository = repository;
    }

    /**
     * provides details for promotions
     *
     * @param id promotion id
     * @param callback
     */
    @Override
    public void getDetails(String inboxMessageId, int id, InteractorCallback<CommonDetails<CommonData>> callback) {
        // inboxMessageId is forwarded first and id second, both unchanged.
        repository.getDetails(inboxMessageId, id, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        // Fixed at 189 and read on each getDetails call.
        return 189;
    }
}
