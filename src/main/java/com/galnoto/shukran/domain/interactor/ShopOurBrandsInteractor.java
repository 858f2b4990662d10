package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;

/**
 * Contract for shop our brands use case interactor
 */
public interface ShopOurBrandsInteractor extends BaseInteractorImpl {
    void getOurBrands(final InteractorCallback interactorCallback);
}
