/*
 * Gives calculator presenters a shared balance request: getBalance asks the calculator API for the
 * member's Shukran balance and hands the result, or the error, to the view.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CalculatorGetBalanceImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranBalance;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CalculatorAPIRepository;
import com.galnoto.shukran.modules.accounts.contract.BaseCalculatorContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;

/**
 * Common part of the earn and spend calculators: the member's Shukran balance.
 */
public abstract class BaseCalculatorPresenter<V extends BaseCalculatorContract.View> extends BasePresenter<V>
        implements BaseCalculatorContract.Presenter {

    public BaseCalculatorPresenter(V view) {
        super(view);
    }

    @Override
    public void getBalance() {
        // A new interactor and repository are built on every call, so nothing is cached between
        // requests and repeated calls send repeated requests.
        new CalculatorGetBalanceImpl(new CalculatorAPIRepository()).getBalance(new InteractorCallback<ShukranBalance>() {
            @Override
            public void onSuccess(ShukranBalance balance, int requestCode) {
                // A balance arriving after the view is gone is dropped rather than delivered;
                // errors below follow the same rule.
                if (isViewActive()) {
                    getView().setBalanceData(balance);
                }
            }

            @Override
            public void onError(int requestCode, Errors errors, int errorCode) {
                if (isViewActive()) {
                    getView().onError(requestCode, errors, errorCode);
                }
            }
        });
    }
}
