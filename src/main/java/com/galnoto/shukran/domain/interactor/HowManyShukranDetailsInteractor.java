/*
 * Declares one request that takes a token and a request-parameter model and delivers a list-shaped
 * base response of ShukranPoints to the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface HowManyShukranDetailsInteractor extends BaseInteractorImpl {

    /**
     * The result uses the list variant of the base response model, so several point entries can
     * come back at once.
     */
    void getBrandsShukranValues(String token, PostParamsModel paramsModel, InteractorCallback<BaseResponseDataListModel<ShukranPoints>> callback);


}
