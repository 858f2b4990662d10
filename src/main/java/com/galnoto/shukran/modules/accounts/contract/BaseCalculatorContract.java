/*
 * Pairs a view that receives a ShukranBalance or an error with a presenter whose one request is
 * getBalance; EarnShukranContract and SpendShukranContract extend both halves.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranBalance;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface BaseCalculatorContract {

    interface View extends BaseView {
        /**
         * The reqId travels with the code and the Errors body, and the two subcontracts redeclare
         * this exact signature.
         */
        void onError(int errorCode, Errors errors, int reqId);
        void setBalanceData(ShukranBalance balance);
    }

    interface Presenter extends ScopedPresenter {
        void getBalance();
    }
}
