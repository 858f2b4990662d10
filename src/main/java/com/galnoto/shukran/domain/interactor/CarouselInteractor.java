/*
 * Declares a carousel data fetch where the caller supplies the url and PostParamsModel parameters.
 * The callback receives a paginated list of CommonItem entries.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface CarouselInteractor extends BaseInteractorImpl {
    void getData(String url,PostParamsModel params,InteractorCallback<PaginatedResponseModel<CommonItem>> callback);

}
