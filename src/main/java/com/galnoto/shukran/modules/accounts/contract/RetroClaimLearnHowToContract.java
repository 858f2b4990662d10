/*
 * Declares a help screen whose view exposes a container ViewGroup and a setData signal, and whose
 * presenter loads data and reports whether it has loaded.
 */
package com.galnoto.shukran.modules.accounts.contract;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseView;

public interface RetroClaimLearnHowToContract {

    interface View extends BaseView {

        void setData();
        ViewGroup getContainer();
        void onError(int errorCode, Errors errorMessage, int reqId);
    }

    /**
     * Unlike every other presenter in these contracts, this one extends no ScopedPresenter,
     * directly or through another contract.
     */
    interface Presenter {

        void getData();
        boolean isDataLoaded();
    }
}
