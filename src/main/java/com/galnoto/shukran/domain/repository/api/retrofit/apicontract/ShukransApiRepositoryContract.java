/*
 * Declares a single call that sends a PostParamsModel with a language and returns a list of
 * ShukranPoints through the listener.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

/**
 * Contract to define the contract for Shukran brand values API's
 */

public interface ShukransApiRepositoryContract {

	/**
	 * The result arrives wrapped in BaseResponseDataListModel, so callers read the list from that
	 * wrapper.
	 */
	void shukranBrandValues(String language, PostParamsModel postParamsModel, ResponseWrapper<BaseResponseDataListModel<ShukranPoints>> responseListener);
}
