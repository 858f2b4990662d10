/*
 * Contract for requesting a points calculation: the caller supplies the endpoint URL and POST
 * parameters, and the implementation reports the outcome through the callback instead of returning
 * it.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface ShukranInlineCalculatorInteractor extends BaseInteractorImpl {
    /**
     * On success the callback receives a list response of ShukranPoints entries.
     */
    void calculatePoints(final String url, final PostParamsModel postParamsModel, final InteractorCallback<BaseResponseDataListModel<ShukranPoints>> interactorCallback);
}
