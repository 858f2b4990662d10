/*
 * Declares one request that looks up a receipt by its id and delivers a ReceiptDetailModel to the
 * callback, wrapped in the base response model.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptDetailModel;

public interface ReceiptDetailsInteractor extends BaseInteractorImpl{

    void getReceiptDetails(String receiptId, InteractorCallback<BaseResponseDataModel<ReceiptDetailModel>> callback);

}
