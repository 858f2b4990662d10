/*
 * Extends CarouselInteractor with getCBCCdata, which takes a language and a callback for a
 * paginated CommonItem list.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CarouselInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;

public interface CBCCCarouselInteractor extends CarouselInteractor {

    void getCBCCdata(String lang, InteractorCallback<PaginatedResponseModel<CommonItem>> callback);

}
