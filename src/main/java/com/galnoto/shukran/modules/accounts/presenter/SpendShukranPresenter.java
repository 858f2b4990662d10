/*
 * Converts an amount of Shukran points to currency by calling
 * CalculatorPointsToCurrencyInteractorImpl with a new CalculatorAPIRepository. The whole response
 * model is passed to the view, or the error is forwarded, but only while the view is still active.
 * Each call to convertPointsToCurrency creates a fresh interactor and request.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CalculatorPointsToCurrencyInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.SpendConversionData;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CalculatorAPIRepository;
import com.galnoto.shukran.modules.accounts.contract.SpendShukranContract;

public class SpendShukranPresenter extends BaseCalculatorPresenter<SpendShukranContract.View> implements SpendShukranContract.Presenter {

    public SpendShukranPresenter(SpendShukranContract.View view) {
        super(view);
    }

    @Override
    public void convertPointsToCurrency(double points) {
        CalculatorPointsToCurrencyInteractorImpl interactor = new CalculatorPointsToCurrencyInteractorImpl(new CalculatorAPIRepository());
        interactor.convertPointsToCurrency(points, new InteractorCallback<BaseResponseDataModel<SpendConversionData>>() {
            @Override
            public void onSuccess(BaseResponseDataModel<SpendConversionData> model, int requestCode) {
                if (isViewActive()) {
                    // The model is passed as it arrives, so the view reads the conversion data out
                    // of it.
                    getView().setConvertedCurrency(model);
                }
            }

            @Override
            public void onError(int errorCode, Errors error, int errorMessage) {
                if (isViewActive()) {
                      getView().onError(errorCode,error,errorMessage);
                }
            }
        });
    }
}
