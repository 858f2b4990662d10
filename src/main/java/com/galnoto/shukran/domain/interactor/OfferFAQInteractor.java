/*
 * Declares two locale-based content requests: FAQ items wrapped in FAQTandMModel, and
 * steps-to-apply content returned as its own model.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply.StepsToApplyModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FaqItem;

public interface OfferFAQInteractor extends BaseInteractorImpl {
    /**
     * FAQTandMModel is generic, so the same wrapper also carries terms items in the terms
     * interactor.
     */
    void getFAQData(String locale, InteractorCallback<FAQTandMModel<FaqItem>> callback);

    void getStepsToApplyData(String locale, InteractorCallback<StepsToApplyModel> callback);
}
