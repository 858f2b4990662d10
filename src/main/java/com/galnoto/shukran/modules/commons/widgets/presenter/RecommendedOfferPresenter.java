/*
 * Reuses the offers carousel behaviour of OfferPresenter and changes only the data source:
 * recommended offers for a data path, requested with the current user hash from
 * ConfigurationManager.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import com.galnoto.shukran.domain.interactor.interactorimpl.RecommendedOfferInteractorImpl;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.utils.ConfigurationManager;

/**
 * Presenter of the recommended offers carousel: the offers picked for the user (sent with the user hash).
 */
public class RecommendedOfferPresenter extends OfferPresenter {

    public RecommendedOfferPresenter(CarouselContract.View view) {
        super(view);
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel postParams) {
        // The callback comes from getCallback() in OfferPresenter, so storing the result and
        // updating the view follow that class's handling.
        new RecommendedOfferInteractorImpl(new OffersAPIRepository()).getRecommendedOffers(dataPath, postParams,
                ConfigurationManager.getInstance().getUserHash(), getCallback());
    }
}
