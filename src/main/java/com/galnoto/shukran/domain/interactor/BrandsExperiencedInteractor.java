/*
 * Declares a fetch that takes no input besides the callback and delivers a
 * BaseResponseDataListModel of CommonItem entries through it.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;

public interface BrandsExperiencedInteractor extends BaseInteractorImpl {
    void getBrandsExperienced(InteractorCallback<BaseResponseDataListModel<CommonItem>> callback);
}
