/*
 * Declares a parameterless fetch of claims terms and conditions, returned as an FAQTandMModel of
 * TermsItem entries through the given callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsItem;

public interface ClaimsTermsAndCondInteractor extends BaseInteractorImpl {
    void getClaimsTermsAndCond(InteractorCallback<FAQTandMModel<TermsItem>> callback);

}
