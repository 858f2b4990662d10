/*
 * Sends consent lookups and detail updates through the repository, each with the callback wrapped
 * together with the id from getRequestId. Neither method inspects its arguments: the token and the
 * map body go to the repository as given.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CataboomInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CataboomAPIRepositoryContract;
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail;
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails;

import java.util.HashMap;

public class CataboomInteractorImpl implements CataboomInteractor {

    private CataboomAPIRepositoryContract repository;

    public CataboomInteractorImpl(CataboomAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getCataboomDetails(String tokenId, InteractorCallback<BaseResponseDataModel<CataboomConsentDetail>> callback) {
        repository.getCataboomDetails(tokenId, new ResponseWrapper<>(callback,getRequestId()));
    }

    @Override
    public void updateDetails(HashMap body, InteractorCallback<BaseResponseDataModel<CataboomUpdateDetails>> callback) {
        // The raw HashMap is passed unchanged, so its keys and values are whatever the caller
        // built.
        repository.updateDetails(body, new ResponseWrapper<>(callback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        // Both requests in this class are tagged with 0.
        return 0;
    }
}
