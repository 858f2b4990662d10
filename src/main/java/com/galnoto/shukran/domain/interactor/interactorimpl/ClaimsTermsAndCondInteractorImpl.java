/*
 * Fetches the claims terms and conditions from the concrete AccountsRepository, tagging the
 * callback with request id 162. The method takes no input, so the caller's callback is the only
 * thing passed through.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ClaimsTermsAndCondInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;

public class ClaimsTermsAndCondInteractorImpl implements ClaimsTermsAndCondInteractor {
    /**
     * Package-private and typed as the concrete repository class rather than a contract interface,
     * so the constructor must be given that class.
     */
    AccountsRepository repository;
    public ClaimsTermsAndCondInteractorImpl(AccountsRepository repository) {
        this.repository=repository;
    }

    @Override
    public void getClaimsTermsAndCond(InteractorCallback<FAQTandMModel<TermsItem>> response) {
        repository.getClaimsTermsAndCond(new ResponseWrapper<>(response,getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 162;
    }
}
