/*
 * Contract for fetching card details from a caller-supplied URL; since the method returns nothing,
 * the outcome comes back through the callback as a single-object response wrapping the card
 * section.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardSection;

public interface ShukranPayCardDetailsInteractor extends BaseInteractorImpl {
    void getCardDetails(final String url, final InteractorCallback<BaseResponseDataModel<ShukranPayCardSection>> interactorCallback);
}
