/*
 * Declares one request for offer categories that takes no parameters and delivers a list-shaped
 * base response of Categoryitem to the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;

public interface OfferCategoriesInteractor extends BaseInteractorImpl {
    /**
     * Takes no locale or token; only the callback is supplied.
     */
    void getOfferCategories(InteractorCallback<BaseResponseDataListModel<Categoryitem>> callback);
}
