/*
 * Loads the Shukran values of the component's data_path once the component data arrives, and again
 * on request for a typed amount. The stored skeleton data supplies the path and the base query
 * parameters. An amount is appended as an extra parameter. Results and errors go to the view only
 * while it is active.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.HowManyShukranDetailsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ShukransApiRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.HowManyShukranDetailsContract;

/**
 * Presenter of {@link com.galnoto.shukran.modules.commons.widgets.HowManyShukranDetailView}: loads the Shukran
 * values of the component's data_path (with its payload params).
 */
public class HowManyShukransDetailPresenter extends BasePresenter<HowManyShukranDetailsContract.View>
        implements HowManyShukranDetailsContract.Presenter {

    /**
     * Kept so that later calls with an amount can rebuild the request from the same path and
     * payload.
     */
    private CommonComponentData<CommonData> skeletonData;

    public HowManyShukransDetailPresenter(HowManyShukranDetailsContract.View view) {
        super(view);
    }

    @Override
    public void setSkeletonData(CommonComponentData<CommonData> skeletonData) {
        this.skeletonData = skeletonData;
        // Setting the data triggers an immediate load without an amount.
        getShukranCalculatedValues(null);
    }

    /**
     * @param amount the amount to value, or null for the component's own values
     */
    @Override
    public void getShukranCalculatedValues(String amount) {
        // Without data or a data path, no request is made and the view gets no callback.
        if (skeletonData == null || skeletonData.getDataPath() == null) {
            return;
        }
        PostParamsModel params = new PostParamsModel();
        // The payload's params string is used as the base query; a missing payload leaves it null.
        String payloadParams = skeletonData.getPayload() != null ? skeletonData.getPayload().getParams() : null;
        if (!TextUtils.isEmpty(amount)) {
            // Example: params "a=1" and amount "50" give "a=1&amount=50"; empty params give just
            // "amount=50". An empty or null amount leaves the params unchanged.
            payloadParams = (TextUtils.isEmpty(payloadParams) ? "" : payloadParams + "&") + "amount=" + amount;
        }
        params.setParams(payloadParams);
        // Each call builds its own interactor and repository for this one request.
        new HowManyShukranDetailsInteractorImpl(new ShukransApiRepository()).getBrandsShukranValues(skeletonData.getDataPath(), params,
                new InteractorCallback<BaseResponseDataListModel<ShukranPoints>>() {
                    @Override
                    public void onSuccess(BaseResponseDataListModel<ShukranPoints> data, int requestId) {
                        // A null response is dropped without notifying the view.
                        if (isViewActive() && data != null) {
                            getView().onShukranCalculatedValues(data);
                        }
                    }

                    @Override
                    public void onError(int requestId, Errors errors, int errorCode) {
                        if (isViewActive()) {
                            // Only the error message string is passed on, and it is null when no
                            // Errors object came back.
                            getView().onError(requestId, errors != null ? errors.getMessage() : null, errorCode);
                        }
                    }
                });
    }
}
