/*
 * Implements the payment interactor by forwarding each call to the payment repository with its
 * arguments in the same order. Every method wraps its callback in a raw ResponseWrapper built with
 * the single id 121. The repository field is the only state, and the constructor sets it.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.AddVoucherResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.VoucherData;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ShukranPayRepositoryContract;

import java.util.HashMap;

public class ShukranPayInteractorImpl implements ShukranPayInteractor {
    private ShukranPayRepositoryContract repository;

    public ShukranPayInteractorImpl(ShukranPayRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public int getRequestId() {
        // The same value goes into every wrapper this class builds, whichever of the five
        // operations is called.
        return 121;
    }

    @Override
    public void getShukranCardDetails(String locale, int page,String storeId, InteractorCallback<ShukranCardDetailModel> callback) {
        // The card-details operation maps onto the repository's transaction-details method, with
        // locale, page and storeId kept in order.
        repository.getShukranTransactionDetails(locale,page,storeId,new ResponseWrapper(callback, getRequestId()));
    }

    @Override
    public void getAddVoucher(int page,String storeId, InteractorCallback<BaseResponseDataModel<VoucherData>> callback) {
        repository.getAddVoucher(page,storeId,new ResponseWrapper(callback,getRequestId()));

    }

    @Override
    public void getShukranPaySteps( String locale,int pageNumber,String storeId,InteractorCallback<ShukranPayIntroModel> callback) {
        // This parameter is named pageNumber here but page in the interface; its position alone
        // decides where it is passed.
        repository.getShukranPaySteps(locale,pageNumber,storeId,new ResponseWrapper(callback, getRequestId()));
    }

    @Override
    public void saveViewStatus( int page,String storeId,InteractorCallback<BaseResponseDataModel<ReadMessageBaseModel>> callback) {
        // The int and String arguments are passed on in order. Whatever the caller supplied as the
        // interface's first and second parameters reaches the repository in those same slots.
        repository.saveViewStatus(page,storeId,new ResponseWrapper(callback,getRequestId()));
    }

    @Override
    public void addVoucher(String locale, HashMap hashMap, int page, String storeId, InteractorCallback<BaseResponseDataModel<AddVoucherResponseModel>> callback) {
        // The same map object is handed on. Nothing here copies it, inspects it or checks it for
        // null.
        repository.addVoucher(locale,hashMap,page,storeId,new ResponseWrapper(callback, getRequestId()));

    }


}
