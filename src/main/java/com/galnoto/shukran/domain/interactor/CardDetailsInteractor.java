/*
 * Declares two card fetches that both take a status string. One returns CardDetails and the other
 * a pay-card detail model, each wrapped in BaseResponseDataModel and handed to its own callback.
 * Callers pick the method by which card model they need.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.CardDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardDetailModel;

public interface CardDetailsInteractor extends BaseInteractorImpl {
    void getCardDetails(String status, InteractorCallback<BaseResponseDataModel<CardDetails>> callback);
    void getShukranPayCardDetails(String status, InteractorCallback<BaseResponseDataModel<ShukranPayCardDetailModel>> callback);

}
