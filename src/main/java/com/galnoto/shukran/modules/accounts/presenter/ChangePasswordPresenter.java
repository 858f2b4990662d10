/*
 * Validates a change-password form and sends the change to the accounts API. onPasswordChange
 * checks both fields with Validator. Only when both pass does it build a ChangePasswordRequest and
 * call changePassword; otherwise it reports each failing field to the view separately. The
 * response callbacks turn status codes and the response's success flag into success,
 * deleted-profile or generic error calls, all skipped once the view is no longer active.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ChangePasswordInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ChangePasswordResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.modules.accounts.contract.ChangePasswordContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.Validator;

/**
 * Checks the current and the new password and sends the change to the accounts API.
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getSimpleName();

    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        super(view);
    }

    @Override
    public void onPasswordChange(String currentPassword, String password) {
        // the current password only has to be filled in, the new one must also be long enough
        int currentPasswordError = Validator.validatePassword(currentPassword) == Validator.EMPTY_FIELD
                ? Validator.EMPTY_FIELD : Validator.VALID;
        // The new password keeps the validator's exact code, which is passed unchanged to the view
        // to choose its message.
        int newPasswordError = Validator.validatePassword(password);

        if (currentPasswordError == Validator.VALID && newPasswordError == Validator.VALID) {
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
            changePasswordRequest.currentPassword = currentPassword;
            changePasswordRequest.newPassword = password;
            changePassword(changePasswordRequest);
        } else {
            // Both checks run independently, so an empty current password and a bad new one
            // produce two callbacks in one attempt.
            if (currentPasswordError != Validator.VALID) {
                getView().onCurrentPasswordError(currentPasswordError);
            }
            if (newPasswordError != Validator.VALID) {
                getView().onNewPasswordError(newPasswordError);
            }
        }
    }

    private void changePassword(ChangePasswordRequest changePasswordRequest) {
        new ChangePasswordInteractorImpl(new AccountsRepository()).changePassword(changePasswordRequest, new InteractorCallback<ChangePasswordResponse>() {
            @Override
            public void onError(int requestCode, Errors errorBody, int errorCode) {
                if (isViewActive()) {
                    // 403 and 409 go to the deleted-profile handler with the full error; every
                    // other failure passes just the server message, or null when no error body
                    // came.
                    if (errorCode == 403 || errorCode == 409) {
                        getView().handleDeletedProfileError(requestCode, errorBody, errorCode);
                    } else {
                        getView().onPasswordChangedError(errorBody != null ? errorBody.message : null);
                    }
                }
            }

            @Override
            public void onSuccess(ChangePasswordResponse response, int requestCode) {
                if (!isViewActive()) {
                    return;
                }
                // A reply without a body or with success false counts as a failure and reaches the
                // view with a null message.
                if (response != null && response.success) {
                    getView().onPasswordChangedSuccess();
                } else {
                    Log.e(TAG, "Password change was not accepted");
                    getView().onPasswordChangedError(null);
                }
            }
        });
    }
}
