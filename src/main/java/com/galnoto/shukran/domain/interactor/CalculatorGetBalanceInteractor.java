/*
 * Declares a balance fetch with no inputs other than the callback, which receives the balance
 * model.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranBalance;

public interface CalculatorGetBalanceInteractor extends BaseInteractorImpl {
    void getBalance(InteractorCallback<ShukranBalance> callback);
}
