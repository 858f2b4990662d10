/*
 * Declares two locale-based terms requests: one returns TermsItem entries in the shared
 * FAQTandMModel wrapper, the other a separate CBCCTermsAndCondModel.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.CBCCTermsAndCondModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsItem;

public interface OfferTandMInteractor extends BaseInteractorImpl {
    void getTandMData(String locale, InteractorCallback<FAQTandMModel<TermsItem>> callback);
    /**
     * Returns a dedicated model rather than the generic FAQ and terms wrapper.
     */
    void getCBCCTandMData(String locale, InteractorCallback<CBCCTermsAndCondModel> callback);
}
