/*
 * Declares the Shukran Pay intro: the presenter fetches intro steps for a String key and saves a
 * view status; the view shows the ShukranPayIntroModel, hides progress, reports errors and sends a
 * broadcast to home.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface ShukranPayContract {

    interface View extends BaseView {

        void setIntroSteps(ShukranPayIntroModel introData);
        void hideProgress();
        void onError(int errorCode, Errors errorMessage, int reqId);
        void sendBroadcastToHome();
    }

    interface Presenter extends ScopedPresenter {

        void getShukranPaySteps(String shukranpay);
        /**
         * Takes no argument, so whatever it records comes from presenter state.
         */
        void saveViewStatus();
    }
}
