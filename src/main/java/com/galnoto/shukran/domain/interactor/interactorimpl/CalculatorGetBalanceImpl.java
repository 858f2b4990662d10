/*
 * Requests a ShukranBalance from the calculator repository, passing no input other than the
 * caller's callback wrapped with request id 153.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CalculatorGetBalanceInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranBalance;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CalculatorApiRepositoryContract;

public class CalculatorGetBalanceImpl implements CalculatorGetBalanceInteractor {

    private CalculatorApiRepositoryContract repository;

    public CalculatorGetBalanceImpl(CalculatorApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getBalance(InteractorCallback<ShukranBalance> callback) {
        // A new wrapper is built on each call, so overlapping balance requests each hold their own
        // callback.
        repository.getBalance(new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 153;
    }
}
