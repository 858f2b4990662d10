/*
 * Declares password reset from a link: the presenter takes deep-link data as a String map, then
 * resets with a token and a new password; the view gets per-field errors, a mismatch, a token
 * error, success and a deleted-profile error.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

import java.util.HashMap;

public interface ResetPasswordContract {

    interface View extends BaseView {
        void onPasswordChangedError(String message);
        void onCurrentPasswordError(int message);
        void onNewPasswordError(int message);
        /**
         * Unlike ChangePasswordContract, this view also has a confirm-password error and
         * onPasswordMismatch.
         */
        void onConfirmPasswordError(int message);
        void onPasswordChangedSuccess();
        void onTokenError();
        void handleDeletedProfileError(int errorCode, Errors errorMessage, int reqId);
        void onPasswordMismatch();
    }

    interface Presenter extends ScopedPresenter {
        void setDeeplinkData(HashMap<String, String> deeplinkData);
        /**
         * The token is its own argument, so callers pass it explicitly even after setDeeplinkData.
         */
        void onResetPassword(String resetToken, String password);
    }
}
