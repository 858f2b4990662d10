/*
 * Offers carousel presenter that fetches special offers for a data path, sent with the current
 * user hash. Result handling through getCallback() and everything else come from OfferPresenter.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import com.galnoto.shukran.domain.interactor.interactorimpl.SpecialOfferInteractorImpl;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.utils.ConfigurationManager;

/**
 * Presenter of the exclusive (special) offers carousel, sent with the user hash.
 */
public class SpecialOfferPresenter extends OfferPresenter {

    public SpecialOfferPresenter(CarouselContract.View view) {
        super(view);
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel postParams) {
        // A new interactor and repository are built on every fetch, and the user hash is read at
        // that moment.
        new SpecialOfferInteractorImpl(new OffersAPIRepository()).getSpecialOffers(dataPath, postParams,
                ConfigurationManager.getInstance().getUserHash(), getCallback());
    }
}
