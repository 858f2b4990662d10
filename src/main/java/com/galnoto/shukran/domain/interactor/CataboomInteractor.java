/*
 * Declares two calls. One reads consent details from a caller-given url, and the other sends a raw
 * HashMap payload and gets back update details. Both results arrive wrapped in
 * BaseResponseDataModel through the given callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail;
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails;

import java.util.HashMap;

public interface CataboomInteractor extends BaseInteractorImpl {
    void getCataboomDetails(String url,InteractorCallback<BaseResponseDataModel<CataboomConsentDetail>> interactorCallback);


    void updateDetails(HashMap payload, InteractorCallback<BaseResponseDataModel<CataboomUpdateDetails>> callback);
}
