/*
 * Contract for fetching paginated WhatsNewModel data by posting parameters to a caller-supplied
 * URL; it extends CarouselInteractor, so implementations must also provide that interface's
 * methods.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.whatsnew.WhatsNewModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface WhatsNewInteractor extends CarouselInteractor{
    void getWhatsNewData(final String url, final PostParamsModel postParamsModel, final InteractorCallback<PaginatedResponseModel<WhatsNewModel>> interactorCallback);
}
