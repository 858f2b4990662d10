/*
 * Declares claim submission: the presenter validates an invoice number and date given as Strings;
 * the view gets an invoice-number error, a date error, a separate older-date error with a String
 * value, validation success and a success message.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;
import com.galnoto.shukran.modules.onboarding.contracts.DatePickerCallback;

public interface RetroClaimSubmitContract {

    /**
     * Date-picker callbacks come in through DatePickerCallback.
     */
    interface View extends DatePickerCallback, ViewStateContract {

        void onErrorInvoiceNumber(int message);
        void onErrorInvoiceDate();
        void onErrorInvoiceOlderDate(String value);
        void onValidationSuccess();
        void onClaimSuccess(String successMessage);
    }

    interface Presenter extends ScopedPresenter {
        void validateInputs(String invoice_number, String invoice_date);
    }
}
