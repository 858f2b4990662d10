/*
 * Declares a brand detail fetch keyed by brand id, offer type and a url, with the CommonDetails
 * result handed to the given callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

public interface BrandInfoInteractor extends BaseInteractorImpl {
    void getBrandInfo(String brandId,int offerType,String url,InteractorCallback<CommonDetails> commonDetailsInteractorCallback);
}
