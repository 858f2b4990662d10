/*
 * Loads the card section of the home Shukran or Shukran Pay card. setSkeletonData stores the
 * component and triggers refreshCard. refreshCard requests the section through
 * ShukranPayCardDetailsInteractorImpl for the component's data path and passes the response or the
 * error to the view while the view is still active.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ShukranPayCardDetailsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardSection;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranPayCardContract;

/**
 * Presenter of the home Shukran / Shukran Pay cards: loads the card section of the component's data_path.
 */
public class ShukranPayCardPresenter extends BasePresenter<ShukranPayCardContract.View> implements ShukranPayCardContract.Presenter {

    private CommonComponentData commonData;

    public ShukranPayCardPresenter(ShukranPayCardContract.View view) {
        super(view);
    }

    @Override
    public void setSkeletonData(CommonComponentData data) {
        this.commonData = data;
        // Storing the data immediately starts a load; later calls to refreshCard reload the same
        // data path.
        refreshCard();
    }

    @Override
    public void refreshCard() {
        // A missing component or data path means no request and no view callback.
        if (commonData == null || commonData.getDataPath() == null) {
            return;
        }
        new ShukranPayCardDetailsInteractorImpl(new HomeAPIRepository()).getCardDetails(commonData.getDataPath(),
                new InteractorCallback<BaseResponseDataModel<ShukranPayCardSection>>() {
                    @Override
                    public void onSuccess(BaseResponseDataModel<ShukranPayCardSection> response, int requestId) {
                        if (isViewActive()) {
                            // The whole response model goes to the view, which reads the card
                            // section from it.
                            getView().setCardDetails(response);
                        }
                    }

                    @Override
                    public void onError(int requestId, Errors errors, int errorCode) {
                        if (isViewActive()) {
                            getView().onError(requestId, errors, errorCode);
                        }
                    }
                });
    }
}
