/*
 * Fetches the details of one receipt by id from the accounts repository. The details come back as
 * a BaseResponseDataModel of ReceiptDetailModel through the caller's callback, wrapped in a
 * ResponseWrapper with request id 174.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ReceiptDetailsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptDetailModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;

public class ReceiptDetailsInteractorImpl implements ReceiptDetailsInteractor {

    /**
     * Typed as the AccountsRepository class rather than a contract interface, so only that class
     * or a subclass can be injected.
     */
    private AccountsRepository repository;

    /**
     * Constructor of the class. Takes {@link AccountsRepository} to be used
     */
    public ReceiptDetailsInteractorImpl(AccountsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getReceiptDetails(String receiptId, InteractorCallback<BaseResponseDataModel<ReceiptDetailModel>> callback) {
        // The receipt id goes through unchanged; a null or empty id reaches the repository as it
        // is.
        repository.getReceiptDetails(receiptId, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 174;
    }
}
