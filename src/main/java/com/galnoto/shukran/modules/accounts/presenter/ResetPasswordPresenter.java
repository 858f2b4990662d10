/*
 * Checks a new password and its confirmation, then sends a reset request. The request uses a token
 * taken from deep-link data, which must be supplied earlier through setDeeplinkData. Validator
 * results are integer codes where 1 means valid. Any other code is passed to the view for the
 * field that failed.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ResetPasswordInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ResetPasswordRequest;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.modules.accounts.contract.ResetPasswordContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.Validator;

import java.util.HashMap;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    private String TAG = this.getClass().getSimpleName();

    /**
     * Null until setDeeplinkData is called; only the "token" key is read.
     */
    private HashMap<String, String> mDeeplinkData;

    public ResetPasswordPresenter(ResetPasswordContract.View view) {
        super(view);
    }

    @Override
    public void onErrorHandler(int requestCode, Errors errors, int errorCode) {

    }

    @Override
    public void onResetPassword(String newPassword, String confirmPassword) {
        // Both fields are validated before they are compared, so the view can receive errors for
        // both at once. A mismatch is reported only when both codes are 1.
        int newPasswordError = Validator.validatePassword(newPassword);
        int confirmPasswordError = Validator.validatePassword(confirmPassword);

        if (newPasswordError == 1 && confirmPasswordError == 1) {
            if (newPassword.equals(confirmPassword)) {
                if (newPasswordError == 1 && confirmPasswordError == 1) {
                    createResetPasswordModel(newPassword);
                }
            } else {
                getView().onPasswordMismatch();
            }
        } else {
            if (newPasswordError != 1) {
                getView().onNewPasswordError(newPasswordError);
            }
            if (confirmPasswordError != 1) {
                getView().onConfirmPasswordError(confirmPasswordError);
            }
        }
    }


    @Override
    public void setDeeplinkData(HashMap<String, String> deepLinkData) {
        mDeeplinkData = deepLinkData;
    }

    private void createResetPasswordModel(String newPassword) {
        // Missing data or a missing "token" key reports a token error and sends nothing.
        if (mDeeplinkData != null && mDeeplinkData.containsKey("token")) {
            ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
            resetPasswordRequest.password = newPassword;
            resetPasswordRequest.token = mDeeplinkData.get("token");
            resetPassword(resetPasswordRequest);
        } else {
            getView().onTokenError();
        }
    }

    private void resetPassword(ResetPasswordRequest resetPasswordRequest) {
        new ResetPasswordInteractorImpl(new AccountsRepository()).resetPassword(resetPasswordRequest, new InteractorCallback<ChangePasswordResponse>() {
            @Override
            public void onError(int request_code, Errors errorBody, int errorCode) {
                if (isViewActive()) {
                    // Codes 403 and 409 pass the whole error to the deleted-profile handler. Any
                    // other code shows only the message from the error body.
                    if (errorCode == 403 || errorCode == 409) {
                        getView().handleDeletedProfileError(request_code, errorBody, errorCode);
                    } else {
                        getView().onPasswordChangedError(errorBody.message);
                    }
                }
            }

            @Override
            public void onSuccess(ChangePasswordResponse response, int request_code) {
                // Success requires an active view, a non-null response and a true success flag.
                // Otherwise the failure is logged, and an active view gets an error with a null
                // message.
                if (isViewActive() && response != null && response.success) {
                    getView().onPasswordChangedSuccess();
                } else {
                    Log.e(TAG, "Data in  Change Password component is null");
                    if (isViewActive()) getView().onPasswordChangedError(null);
                }
            }
        });
    }
}
