/*
 * Loads campaign details for a language and an integer path from the campaign repository. It
 * returns CommonDetails of CommonData through a ResponseWrapper tagged with request id 202.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CampaignDetailInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CampaignApiRepositoryContract;

public class CampaignDetailInteractorImpl implements CampaignDetailInteractor {

    private CampaignApiRepositoryContract repository;

    public CampaignDetailInteractorImpl(CampaignApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getCampaignData(String lang, int path, InteractorCallback<CommonDetails<CommonData>> callback) {
        // This has the same argument shape and result type as ArticleInteractorImpl, but it calls
        // getCampaignDetails and is tagged 202 rather than 132.
        repository.getCampaignDetails(lang, path, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 202;
    }
}
