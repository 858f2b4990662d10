/*
 * Declares account deletion: the presenter fetches deletion terms, which reach the view as
 * DeleteAccTerms, and submits a deletion with a reason string, which comes back as DeleteAccModel.
 */
package com.galnoto.shukran.modules.accounts.contract;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccTerms;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface DeleteAccountContract {

    interface View extends BaseView {

        void deleteReqSubmitted(DeleteAccModel model);

        void deleteAccTermsData(DeleteAccTerms data);

        void showProgress();

        void hideProgress();

        /**
         * Failure text arrives as a plain String, and a lost connection has its own callback,
         * noInternetError.
         */
        void onProfileDetailsError(String errorMessage);

        void noInternetError();

        /**
         * The view hands out an Android Context to callers of this contract.
         */
        Context getContext();
    }

    interface Presenter extends ScopedPresenter {

        void deleteAccount(String reason);

        void getDeleteAccTerms();
    }
}
