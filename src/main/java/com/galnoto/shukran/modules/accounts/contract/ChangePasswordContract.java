/*
 * Declares a password change: the presenter takes the current and new password in one call, and
 * the view has separate callbacks for an error on each field, a failure carrying a String message,
 * success, and a deleted-profile error.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface ChangePasswordContract {

    interface View extends BaseView {
        /**
         * Field errors take an int, while onPasswordChangedError takes a String.
         */
        void onCurrentPasswordError(int message);
        void onNewPasswordError(int message);
        void onPasswordChangedError(String message);
        void onPasswordChangedSuccess();
        void handleDeletedProfileError(int errorCode, Errors errorMessage, int reqId);
    }

    interface Presenter extends ScopedPresenter {
        void onPasswordChange(String currentPassword, String password);
    }
}
