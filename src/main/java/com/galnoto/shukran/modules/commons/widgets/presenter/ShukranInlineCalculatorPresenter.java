/*
 * Computes Shukran points for an amount entered in the inline calculator. setSkeletonData stores
 * the component's server description. calculateShukranPoints builds request params from that
 * description's payload plus the amount, posts them to its data path, and hands the result rows or
 * the error to the view. Nothing is sent until skeleton data with a data path has been set.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.InlineCalculatorInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CalculatorAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranInlineCalculatorContract;

/**
 * Presenter of {@link com.galnoto.shukran.modules.commons.widgets.ShukranInlineCalculator}: sends the entered
 * amount to the component's data_path and returns the Shukran rows.
 */
public class ShukranInlineCalculatorPresenter extends BasePresenter<ShukranInlineCalculatorContract.View>
        implements ShukranInlineCalculatorContract.Presenter {

    /**
     * Component description set by setSkeletonData; it supplies the data path and the optional
     * payload params for every calculation.
     */
    private CommonComponentData<CommonData> skeletonData;

    public ShukranInlineCalculatorPresenter(ShukranInlineCalculatorContract.View view) {
        super(view);
    }

    @Override
    public void setSkeletonData(CommonComponentData<CommonData> data) {
        this.skeletonData = data;
    }

    @Override
    public void calculateShukranPoints(String amount) {
        // Without skeleton data or a data path no request can be made, so the view gets an error
        // with empty Errors and code 0 instead.
        if (skeletonData == null || skeletonData.getDataPath() == null) {
            if (isViewActive()) {
                getView().onError(0, new Errors(), 0);
            }
            return;
        }
        PostParamsModel params = new PostParamsModel();
        // Payload params come first and the amount is appended after them. Params "type=a" with
        // amount "250" give "type=a&amount=250", while null or empty params give "amount=250". The
        // amount string is used exactly as passed in.
        String payloadParams = skeletonData.getPayload() != null ? skeletonData.getPayload().getParams() : null;
        params.setParams((TextUtils.isEmpty(payloadParams) ? "" : payloadParams + "&") + "amount=" + amount);
        new InlineCalculatorInteractorImpl(new CalculatorAPIRepository()).calculatePoints(skeletonData.getDataPath(), params,
                new InteractorCallback<BaseResponseDataListModel<ShukranPoints>>() {
                    @Override
                    public void onSuccess(BaseResponseDataListModel<ShukranPoints> data, int requestId) {
                        if (isViewActive()) {
                            // A null success body is replaced with an empty model, so the view
                            // does not receive null from this path.
                            getView().onCalculationSuccess(data != null ? data : new BaseResponseDataListModel<>());
                        }
                    }

                    @Override
                    public void onError(int requestId, Errors errors, int errorCode) {
                        if (isViewActive()) {
                            // Failures are passed through with the interactor's request id and
                            // error code.
                            getView().onError(requestId, errors, errorCode);
                        }
                    }
                });
    }
}
