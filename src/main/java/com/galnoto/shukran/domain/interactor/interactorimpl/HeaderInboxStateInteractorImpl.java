package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.HeaderInboxStateInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionParams;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommonresponse.InboxStatus;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;

/**
 To fetch the inbox status shown in the header and to submit consent.
 */

public class HeaderInboxStateInteractorImpl  implements HeaderInboxStateInteractor {
    private HomeAPIRepositoryContract repository;
    /**
     * Constructor of the class. Takes {@link HomeAPIRepositoryContract} to be used
     */
    public HeaderInboxStateInteractorImpl(HomeAPIRepositoryContract repository) {
        this.repository = repository;
    }


    /**
     * To fetch the inbox status shown in the header.
     *
     * @param token    authentication token
     * @param callback a callback to be observed at completion
     */
    @Override
    public void getInboxStatus(String token, InteractorCallback<BaseResponseDataModel<InboxStatus>> callback) {
        //Requesting repository to hit the API
        repository.getInboxStatus(token, new ResponseWrapper<>(callback, 118));
    }
    @Override
    public void postConsent(String token, ConsentSubmissionParams params, InteractorCallback<BaseResponseDataModel<ConsentSubmissionResponse>> callback){
        repository.postConsentSubmission(token,params,new ResponseWrapper<>(callback,210));


    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 118;
    }
}
