/*
 * Validates the invoice date and invoice number entered for a retro claim and submits them if both
 * pass. validateInputs runs both validators and reports each failure to the view. Only when both
 * return 1 does it tell the view validation succeeded, reformat the date with DateUtil and call
 * submitClaim. submitClaim sends a RetroClaimRequest and routes the result to the view as a
 * success message, a dedicated handler for server code "904", or the generic error path.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.SubmitRetroClaimInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.modules.accounts.contract.RetroClaimSubmitContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.UtilityHelper;
import com.galnoto.shukran.utils.Validator;

import java.text.ParseException;

public class RetroClaimSubmitPresenter extends BasePresenter<RetroClaimSubmitContract.View>
        implements RetroClaimSubmitContract.Presenter {

    private RetroClaimResponse response;

    public RetroClaimSubmitPresenter(RetroClaimSubmitContract.View view) {
        super(view);
    }

    @Override
    public void validateInputs(String date, String invoiceNumber) {
        int dateStatus = Validator.validateDate(date);
        // Only a date status of -2 triggers the date error callback, but any status other than 1
        // still blocks submission below.
        if (dateStatus == -2) {
            getView().onErrorInvoiceDate();
        }
        int invoiceNoStatus = Validator.validateInvoiceNumber(invoiceNumber);
        // The status value itself is passed on, so the view can choose which invoice-number
        // message to show.
        if (invoiceNoStatus != 1) { //failure
            getView().onErrorInvoiceNumber(invoiceNoStatus);
        }
        if (dateStatus == 1 && invoiceNoStatus == 1) {
            getView().onValidationSuccess();
            String formattedDate = null;
            try {
                formattedDate = DateUtil.formatDateString(date);
                // A request is sent only if the date parses. On ParseException the exception is
                // recorded, the progress indicator is hidden and nothing is sent.
                submitClaim(formattedDate, invoiceNumber);
            } catch (ParseException e) {
                UtilityHelper.INSTANCE.recordException(e);
                getView().hideDynamicProgress();
            }
        }
    }

    private void submitClaim(String date, String invoiceNumber) {

        RetroClaimRequest request = new RetroClaimRequest();
        request.invoiceDate = date;
        request.invoiceNumber = invoiceNumber;

        SubmitRetroClaimInteractorImpl claimInteractor =
                new SubmitRetroClaimInteractorImpl(new AccountsRepository());

        claimInteractor.submitClaim(request, new InteractorCallback<RetroClaimResponse>() {
            @Override
            public void onSuccess(RetroClaimResponse model, int requestCode) {
                if (isViewActive()) {
                    response = model;
                    if (response != null) {
                        getView().onClaimSuccess(response.getMessage());
                    }
                    getView().hideDynamicProgress();
                }
            }

            @Override
            public void onError(int errorCode, Errors errors, int errorMessage) {
                if (isViewActive()) {
                    // A null errors object or a null code becomes the empty string and takes the
                    // default branch, so the switch never receives null.
                    switch (errors != null && errors.code != null ? errors.code : "") {
                        case "904":
                            // Invoice date is too old
                            getView().onErrorInvoiceOlderDate(errors.message);
                            break;
                        default:
                            getView().onError(errorCode, errors, errorMessage);
                    }
                }
            }
        });
    }

    @Override
    public void onErrorHandler(int errorCode, Errors errors, int errorMessage) {

    }
}
