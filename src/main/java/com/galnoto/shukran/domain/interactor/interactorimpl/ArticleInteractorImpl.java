/*
 * Loads article details for a language and an integer path through the article repository. It
 * hands CommonDetails of CommonData back to the caller's callback through a ResponseWrapper tagged
 * with request id 132.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ArticleInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ArticleApiRepositoryContract;

public class ArticleInteractorImpl implements ArticleInteractor {

    private ArticleApiRepositoryContract repository;

    public ArticleInteractorImpl(ArticleApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getEventDetailData(String lang, int path, InteractorCallback<CommonDetails<CommonData>> callback) {
        // Although the method is named for event detail data, it calls getArticleDetails, and the
        // int path is passed straight through.
        repository.getArticleDetails(lang, path, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 132;
    }
}
