/*
 * Declares one article lookup that takes a token and an int page and reports an unparameterised
 * CommonDetails through its ResponseWrapper callback.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

public interface ArticleApiRepositoryContract {
    public  void getArticleDetails(String token , int page, final ResponseWrapper<CommonDetails> listResponseWrapper) ;
}
