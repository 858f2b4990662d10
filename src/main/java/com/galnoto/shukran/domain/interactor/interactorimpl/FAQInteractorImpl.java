/*
 * Fetches FAQ entries and steps-to-apply content from the concrete OffersAPIRepository. Each call
 * passes the access token and a ResponseWrapper around the caller's callback. Both requests carry
 * the same id, 147, taken from getRequestId.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.OfferFAQInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply.StepsToApplyModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FaqItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;

public class FAQInteractorImpl implements OfferFAQInteractor{

    /**
     * Typed as the concrete offers repository class; both request methods read it.
     */
    private OffersAPIRepository repository;

    private InteractorCallback<StepsToApplyModel> callback;

    private String url;

    public FAQInteractorImpl(OffersAPIRepository repository){
        this.repository=repository;
    }

    @Override
    public void getFAQData(String accessTokenDetails, InteractorCallback<FAQTandMModel<FaqItem>> faqTandMModelInteractorCallback) {
        repository.getFAQ(accessTokenDetails,new ResponseWrapper<>(faqTandMModelInteractorCallback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 147;
    }

    @Override
    public void getStepsToApplyData(String accessToken, InteractorCallback<StepsToApplyModel> callback) {
        // Uses the same getRequestId() as getFAQData, so changing that method changes the id of
        // both requests.
        repository.getStepsToApply(accessToken,new ResponseWrapper<>(callback,getRequestId()));
    }
}
