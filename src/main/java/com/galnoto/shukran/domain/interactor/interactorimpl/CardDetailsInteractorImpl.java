/*
 * Forwards card-detail requests for a user to the home API repository, wrapping each callback in a
 * ResponseWrapper tagged with this interactor's request id. The constructor stores the repository
 * and both request methods read it, so it must be set before either is called. The two fetches
 * differ only in the repository method called and the response model expected; they share the id
 * 110.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CardDetailsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.CardDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardDetailModel;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;

public class CardDetailsInteractorImpl implements CardDetailsInteractor {
    /**
     * Set once by the constructor and read by both request methods; a null here fails only when a
     * request is made.
     */
    private HomeAPIRepositoryContract repository;

    public CardDetailsInteractorImpl(HomeAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getCardDetails(String userId, InteractorCallback<BaseResponseDataModel<CardDetails>> callback) {
        repository.getCardDetails(userId, new ResponseWrapper<>(callback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 110;
    }

    @Override
    public void getShukranPayCardDetails(String userId, InteractorCallback<BaseResponseDataModel<ShukranPayCardDetailModel>> callback) {
        repository.getDetailsShukranPayCard(userId, new ResponseWrapper<>(callback,getRequestId()));
    }
}
