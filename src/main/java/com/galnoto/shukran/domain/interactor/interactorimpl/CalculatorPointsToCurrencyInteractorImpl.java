/*
 * Converts a Shukran point count to a currency value by placing it in a SpendShukranBody and
 * posting it through the calculator repository. The result is a BaseResponseDataModel of
 * SpendConversionData, delivered through a ResponseWrapper tagged with request id 155.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CalculatorPointsToCurrencyInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.SpendConversionData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.SpendShukranBody;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CalculatorApiRepositoryContract;

public class CalculatorPointsToCurrencyInteractorImpl implements CalculatorPointsToCurrencyInteractor {

    private CalculatorApiRepositoryContract repository;

    public CalculatorPointsToCurrencyInteractorImpl(CalculatorApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void convertPointsToCurrency(double points, InteractorCallback<BaseResponseDataModel<SpendConversionData>> callback) {
        SpendShukranBody body = new SpendShukranBody();
        // points is a double and is assigned unchanged to shukrans; for example, 1500.0 goes out
        // as shukrans 1500.0, with no rounding or range check here.
        body.shukrans = points;

        repository.pointsToCurrency(body, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 155;
    }
}
