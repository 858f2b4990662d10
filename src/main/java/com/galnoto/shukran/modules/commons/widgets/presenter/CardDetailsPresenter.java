/*
 * Loads card details for one widget. setSkeletonData keeps the component data and fetches from its
 * data path at once, and refreshCard fetches again from the same stored path. Each fetch builds a
 * new CardDetailsInteractorImpl on the home API repository. The result or error is forwarded to
 * the view only while the view is active; otherwise it is dropped.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CardDetailsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.CardDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.CardDetailsContract;

public class CardDetailsPresenter extends BasePresenter<CardDetailsContract.View> implements CardDetailsContract.Presenter {

    /**
     * Component data from setSkeletonData. refreshCard needs it to be set first, or reading its
     * data path throws NullPointerException.
     */
    private CommonComponentData commonData;

    /**
     * Constructor of the presenter class
     *
     * @param view View associated with presenter
     */
    public CardDetailsPresenter(CardDetailsContract.View view) {
        super(view);
    }

    @Override
    public void onErrorHandler(int operation, Errors errors, int recallOperation) {

    }

    @Override
    public void setSkeletonData(CommonComponentData commonData) {
        this.commonData = commonData;
        // Fetches right away, so setting skeleton data is also the first load.
        getCardData(commonData.getDataPath());
    }

    @Override
    public void refreshCard() {
        getCardData(commonData.getDataPath());
    }

    private void getCardData(String dataPath) {
        CardDetailsInteractorImpl cardDetailsInteractor = new CardDetailsInteractorImpl(new HomeAPIRepository());
        cardDetailsInteractor.getCardDetails(dataPath, new InteractorCallback<BaseResponseDataModel<CardDetails>>() {
            // Errors are passed to the view with their operation and recall codes unchanged.
            @Override
            public void onError(int operation, Errors errors, int recallOperation) {
                if (isViewActive()) {
                    getView().onError(operation, errors, recallOperation);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<CardDetails> response, int operation) {
                if (isViewActive()) {
                    getView().setCardDetails(response);
                }
            }
        });
    }
}
