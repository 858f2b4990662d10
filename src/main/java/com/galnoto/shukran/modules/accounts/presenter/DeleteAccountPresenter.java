/*
 * Runs the account-deletion screen's two server calls: loading the deletion terms and submitting a
 * deletion request with the user's feedback text. Each call builds a new
 * UpdateProfileInteractorImpl over a new AccountsRepository, shows progress first, and on callback
 * hides progress and hands the result to the view only while isViewActive() holds. Failures are
 * sorted by HTTP status: 502 and 503 become a no-internet error, 403 and 409 send a local
 * "forbidden" broadcast, and any other status shows the detail text from the error body.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import android.content.Intent;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.UpdateProfileInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccTerms;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.modules.accounts.contract.DeleteAccountContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DeleteAccountPresenter extends BasePresenter<DeleteAccountContract.View> implements DeleteAccountContract.Presenter {

    private String TAG = this.getClass().getSimpleName();

    public DeleteAccountPresenter(DeleteAccountContract.View view) {
        super(view);
    }

    /**
     * Errors for both requests are handled in their own callbacks below rather than through this
     * hook.
     */
    @Override
    public void onErrorHandler(int request_code, Errors errorBody, int errorCode) {

    }

    @Override
    public void deleteAccount(String feedbackText) {
        // Called without an isViewActive() check, so a view must be attached when deleteAccount is
        // invoked.
        getView().showProgress();
        new UpdateProfileInteractorImpl(new AccountsRepository()).deleteAccount(new InteractorCallback<DeleteAccModel>() {
            @Override
            public void onError(int request_code, Errors errorBody, int errorCode) {
                // Progress is hidden before the status switch, so every error branch below ends
                // with progress already hidden.
                if (isViewActive()) {
                    getView().hideProgress();
                }
                // For example, a 503 reaches noInternetError(), a 409 reaches the broadcast, and a
                // 400 falls to the default branch.
                switch (errorCode) {
                    case 502:
                    case 503:
                        if (isViewActive()) {
                            getView().noInternetError();
                        }
                        break;
                    case 403:
                    case 409:
                        if (isViewActive()) {
                            // LocalBroadcastManager only delivers within this app's process, to
                            // receivers registered for the "forbidden" action; the view's context
                            // is used to get the instance.
                            Intent intent = new Intent("forbidden");
                            LocalBroadcastManager.getInstance(getView().getContext()).sendBroadcast(intent);
                        }
                        break;
                    default:
                        if (isViewActive()) {
                            // Any status other than the four above ends here, and errorBody must
                            // be non-null for getErrorDetail() to be read.
                            getView().onProfileDetailsError(errorBody.getErrorDetail());
                        }
                }
            }

            @Override
            public void onSuccess(DeleteAccModel response, int request_code) {
                if (isViewActive()) {
                    getView().hideProgress();
                    getView().deleteReqSubmitted(response);
                }
            }
        }, feedbackText);
    }

    @Override
    public void getDeleteAccTerms() {
        // As in deleteAccount, a view must be attached when this is called.
        getView().showProgress();
        new UpdateProfileInteractorImpl(new AccountsRepository()).getDeleteAccTerms(new InteractorCallback<DeleteAccTerms>() {
            @Override
            public void onError(int request_code, Errors errorBody, int errorCode) {
                if (isViewActive()) {
                    getView().hideProgress();
                }
                switch (errorCode) {
                    case 502:
                    case 503:
                        if (isViewActive()) {
                            getView().noInternetError();
                        }
                        break;
                    case 403:
                    case 409:
                        if (isViewActive()) {
                            Intent intent = new Intent("forbidden");
                            LocalBroadcastManager.getInstance(getView().getContext()).sendBroadcast(intent);
                        }
                        break;
                    default:
                        if (isViewActive()) {
                            getView().onProfileDetailsError(errorBody.getErrorDetail());
                        }

                }
            }

            @Override
            public void onSuccess(DeleteAccTerms response, int request_code) {
                if (isViewActive()) {
                    getView().hideProgress();
                    // The terms object is passed to the view unchanged; nothing here inspects it.
                    getView().deleteAccTermsData(response);
                }
            }
        });
    }
}
