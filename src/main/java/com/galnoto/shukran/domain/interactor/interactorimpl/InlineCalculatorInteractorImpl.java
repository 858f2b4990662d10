/*
 * Calculates Shukran points inline by passing a payload string and post parameters to a calculator
 * API repository. The callback is wrapped in a ResponseWrapper tagged with request id 142. Results
 * come back as a list model of ShukranPoints, the same type the brand-values interactor gets from
 * a different repository.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ShukranInlineCalculatorInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CalculatorApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public class InlineCalculatorInteractorImpl implements ShukranInlineCalculatorInteractor {

    private CalculatorApiRepositoryContract repository;

    /**
     * Constructor of the class. Takes {@link CalculatorApiRepositoryContract} to be used
     */
    public InlineCalculatorInteractorImpl(CalculatorApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void calculatePoints(String payload, PostParamsModel postParamsModel,
                                InteractorCallback<BaseResponseDataListModel<ShukranPoints>> callback) {
        // Both arguments go to the repository unchanged and in the same order; the interactor adds
        // only the wrapper and its id.
        repository.calculatePointsInline(payload, postParamsModel,
                new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        // Distinct from the 164 used for brand values, so the two kinds of ShukranPoints request
        // carry different ids.
        return 142;
    }
}
