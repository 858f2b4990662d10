/*
 * Loads Shukran Pay card balance details for one component. setSkeletonData stores the component
 * and immediately calls refreshCard. refreshCard requests the details for the component's data
 * path directly from HomeAPIRepository and passes the response or the error to the view. It can be
 * called again later to reload using the same stored component.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranPayCardDetailModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranPayCardDetailContract;

/**
 * Presenter of {@link com.galnoto.shukran.modules.commons.widgets.ShukranPayDetailsViewCard}: loads the Shukran Pay
 * balance details of the component's data_path.
 */
public class ShukranPayCardDetailPresenter extends BasePresenter<ShukranPayCardDetailContract.View>
        implements ShukranPayCardDetailContract.Presenter {

    /**
     * Request id handed to ResponseWrapper together with the callback, so this call carries its
     * own id.
     */
    private static final int REQUEST_ID = 110;

    private CommonComponentData commonData;

    public ShukranPayCardDetailPresenter(ShukranPayCardDetailContract.View view) {
        super(view);
    }

    @Override
    public void setSkeletonData(CommonComponentData data) {
        this.commonData = data;
        // Setting the data starts the first load, so callers need no separate refresh.
        refreshCard();
    }

    @Override
    public void refreshCard() {
        // With no component or no data path the refresh returns silently; the view is not told,
        // unlike an error.
        if (commonData == null || commonData.getDataPath() == null) {
            return;
        }
        // Unlike the other presenters here, this one calls the repository directly and wraps the
        // callback in ResponseWrapper.
        new HomeAPIRepository().getDetailsShukranPayCard(commonData.getDataPath(),
                new ResponseWrapper<>(new InteractorCallback<BaseResponseDataModel<ShukranPayCardDetailModel>>() {
                    @Override
                    public void onSuccess(BaseResponseDataModel<ShukranPayCardDetailModel> response, int requestId) {
                        if (isViewActive()) {
                            getView().setCardDetails(response);
                        }
                    }

                    @Override
                    public void onError(int requestId, Errors errors, int errorCode) {
                        if (isViewActive()) {
                            getView().onError(requestId, errors, errorCode);
                        }
                    }
                }, REQUEST_ID));
    }
}
