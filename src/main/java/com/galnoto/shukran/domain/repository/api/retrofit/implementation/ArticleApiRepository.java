/*
 * Fetches article details by forwarding the language and article id to an ArticleService, then
 * letting RetrofitAPIHelper.enqueue deliver the reply to the listener.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ArticleApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.ArticleService;

/**
 * Article API Repository implementation class
 */
public class ArticleApiRepository extends BaseAPIRepository implements ArticleApiRepositoryContract {


	private static final String TAG = "HomeAPIRepository";
	private ArticleService apiService;

	/**
	 * The service is created once here, via the inherited createService, and reused for every
	 * request.
	 */
	public ArticleApiRepository() {
		apiService = createService(ArticleService.class);
	}

	@Override
	public String getHostUrl() {
		return "https://api.loyalty-app.example/api/v1/";
	}


	/**
	 * The int articleId is passed unchanged to the service's getArticleDetail. The reply is a raw
	 * CommonDetails.
	 */
	@Override
	public void getArticleDetails(String language, int articleId, ResponseWrapper<CommonDetails> responseListener) {
		RetrofitAPIHelper.enqueue(apiService.getArticleDetail(language,articleId), responseListener);
	}

}
